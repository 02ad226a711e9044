// A test-only shim for the host: Robolectric 4.18.1's WallpaperManager shadow names this Android 16
// class, which android-all 15 lacks, so WallpaperManager (called by appscategory and
// ImagePagerActivity) could not load under SDK 35 without it. It is never used.
package android.app.wallpaper;

public final class WallpaperDescription {
}
