// Stand-in for MVPArms: model of a screen.
package com.jess.arms.mvp;

public interface IModel {
    void onDestroy();
}
