package com.samsung.android.bixby.agent.bixbyview.data;

/**
 * The plan node a result detail belongs to. ResultDetails keeps it as it arrives; nothing reads its
 * fields yet.
 */
public class PlanNode {
}
