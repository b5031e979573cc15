// Stand-in for AndroidX OnPictureInPictureModeChangedProvider: a source of picture-in-picture mode changes. The host needs no method of it.
package unnamed;

public interface OnPictureInPictureModeChangedProvider {
}
