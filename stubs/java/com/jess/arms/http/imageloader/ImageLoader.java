// Stand-in for MVPArms: image loader handed to presenters; the app only injects and releases it.
package com.jess.arms.http.imageloader;

/**
 * Empty, unlike the library's loader, which loads and clears images through a strategy.
 */
public final class ImageLoader {
}
