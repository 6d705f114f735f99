// Stand-in for the support library's Fragment: arouter-compiler 1.5.2 looks this type up; the app uses androidx.
package android.support.v4.app;

/**
 * An empty class, unlike the support library's Fragment.
 */
public class Fragment {
}
