/*
 * An empty interface that declares no event tag constants.
 */
package com.velvovan.familybook.app;

public interface EventBusTags {
}
