/*
 * Shared single instances of the success and in-progress result states.
 */
package unnamed;

public interface ResultStates {
   SuccessState SUCCESS = new SuccessState();
   InProgress IN_PROGRESS = new InProgress();
}
