/*
 * Stand-in for JPush's alias/tag result callback (cn.jpush.android.api.TagAliasCallback). JPush is
 * not served; JPushInterface.setAliasAndTags answers through it.
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    /**
     * @param responseCode 0 when the alias and tags were set
     */
    void gotResult(int responseCode, String alias, Set<String> tags);
}
