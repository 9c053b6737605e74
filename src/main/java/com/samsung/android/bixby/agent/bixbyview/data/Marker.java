package com.samsung.android.bixby.agent.bixbyview.data;

/**
 * A point marked on a map card. Content keeps the list as it arrives; nothing reads its fields yet.
 */
public class Marker {
}
