// Stand-in for AndroidX core MultiWindowModeChangedInfo / PictureInPictureModeChangedInfo.
package unnamed;

public final class ModeChangeInfo {
    public final boolean inMode;

    public ModeChangeInfo(boolean inMode) {
        this.inMode = inMode;
    }
}
