/*
 * Declares a single method that supplies a TriageCodeRepository.
 */
package unnamed;

public interface TriageCodesProvider {
  TriageCodeRepository getBuilder();
}
