package com.samsung.android.bixby.agent2.data;

/**
 * One entry of a path rule parameter's CHObjects list, of the parameter's CHObjectType. The
 * parameter only holds the list; no member of an entry is read here.
 */
public class PathRuleCHObject {
}
