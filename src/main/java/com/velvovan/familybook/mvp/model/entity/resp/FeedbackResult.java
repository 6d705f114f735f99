/*
 * Feedback reply; its isFail is simply the opposite of isSuccess.
 */
package com.velvovan.familybook.mvp.model.entity.resp;

/**
 * 意见反馈 返回类
 */
public class FeedbackResult extends BaseResult<Object> {

    /**
     * 请求失败
     */
    public static boolean isFail(FeedbackResult result) {
        return !isSuccess(result);
    }
}
