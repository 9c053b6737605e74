/*
 * Sets up the go-to-top control and the pull-to-refresh indicator for the list in a discovery view
 * binding, and detaches that list again. The constructor does all the setup. release() clears the
 * refresh listener and the adapter, then drops the binding. No binding access may follow
 * release(), and a second release() throws a NullPointerException.
 */
package com.samsung.android.bixby.assistanthome.main.helper;

import androidx.recyclerview.widget.SeslRecyclerView;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.session.SessionOwner;
import com.samsung.android.bixby.assistanthome.AssistantHomeResourceIds;
import com.samsung.android.bixby.assistanthome.binding.DiscoveryFragmentBinding;

public class AssistantHomeViewHelper implements SessionOwner {

    private DiscoveryFragmentBinding binding;

    public AssistantHomeViewHelper(DiscoveryFragmentBinding binding) {
        this.binding = binding;

        // Add foot margin for 'Go to Top' card element
        SeslRecyclerView.seslSetGoToTopEnabled(binding.recyclerView, true);
        SeslRecyclerView.seslSetGoToTopBottomPadding(binding.recyclerView,
                binding.recyclerView.getResources().getDimensionPixelSize(AssistantHomeResourceIds.assi_home_card_go_to_top_padding_bottom)
        );

        configureSwipeRefresh();
    }

    private void configureSwipeRefresh() {
        int verticalOffset = binding.getRoot()
                .getContext()
                .getResources()
                .getDimensionPixelSize(AssistantHomeResourceIds.assi_home_swipe_refresh_progress_offset);

        // The progress indicator starts one pixel above its resting offset
        binding.refreshLayout.setProgressViewOffset(true, verticalOffset - 1, verticalOffset);
    }

    /**
     * Release the referenced views and objects
     */
    public void release() {
        LogModule.AssiHome.info("AssistantHomeViewHelper", "destroy()");

        binding.refreshLayout.setOnRefreshListener(null);
        binding.recyclerView.setAdapter(null);
        binding = null;
    }

    @Override
    public String getToken() {
        // Fixed token for the session owner. It does not touch the binding, so it still works
        // after release().
        return "hint_page";
    }
}
