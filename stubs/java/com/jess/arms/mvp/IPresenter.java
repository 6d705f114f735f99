// Stand-in for MVPArms: presenter of a screen, destroyed with its view.
package com.jess.arms.mvp;

public interface IPresenter {
    void onDestroy();
}
