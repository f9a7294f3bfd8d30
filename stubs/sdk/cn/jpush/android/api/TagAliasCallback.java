package cn.jpush.android.api;

import java.util.Set;

/**
 * Stand-in for the JPush SDK's alias callback (not the SDK): told the result of setAlias.
 */
public interface TagAliasCallback {
	void gotResult(int code, String alias, Set<String> tags);
}
