/*
 * Lists the subdirectories of a capture folder under the app's external downloads directory in a
 * RecyclerView, and writes the name of a tapped row into a given TextView. The folder is scanned
 * once in the constructor, so directories created later do not appear until a new adapter is
 * built.
 */
package com.samsung.android.bixby.agent.debugsettings;

import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.bixby.agent.LayoutIds;
import com.samsung.android.bixby.agent.ViewIds;

import java.io.File;
import java.util.ArrayList;

public class DataCaptureDirectoryAdapter extends RecyclerView.Adapter<DataCaptureDirectoryAdapter.DirectoryViewHolder> {
    /**
     * Filled only in the constructor; positions used by binding and clicks index into it.
     */
    private final ArrayList<String> directoryNames = new ArrayList();
    private final TextView selectedDirectoryView;

    DataCaptureDirectoryAdapter(Context context, TextView selectedDirectoryView) {
        File captureDir = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/bixby_data_capture");
        // listFiles returns null when the folder is absent or cannot be read, which leaves the
        // list empty; the order follows listFiles, which promises no order.
        File[] files = captureDir.listFiles();
        if (files != null) {
            File[] entries = files;
            int count = files.length;

            for (int index = 0; index < count; ++index) {
                File file = entries[index];
                // Plain files are skipped; only directory names become rows.
                if (file.isDirectory()) {
                    this.directoryNames.add(file.getName());
                }
            }
        }

        this.selectedDirectoryView = selectedDirectoryView;
    }

    @Override
    public void onBindViewHolder(DirectoryViewHolder holder, int position) {
        holder.aliasView.setText(this.directoryNames.get(position));
    }

    @Override
    public DirectoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService("layout_inflater");
        View itemView = inflater.inflate(LayoutIds.listview_item_layout, parent, false);
        return new DirectoryViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return this.directoryNames.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, which stay stable because the list never changes after
        // construction.
        return (long) position;
    }

    class DirectoryViewHolder extends RecyclerView.ViewHolder {
        TextView aliasView;

        DirectoryViewHolder(View itemView) {
            super(itemView);
            this.aliasView = (TextView) itemView.findViewById(ViewIds.alias);
            itemView.setOnClickListener((view) -> {
                this.onItemClick(view);
            });
        }

        private void onItemClick(View view) {
            // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) when the holder has no
            // current position, for example during a layout change; such clicks are ignored.
            int position = this.getAdapterPosition();
            if (position != -1) {
                // The target view may be null, in which case taps have no effect.
                if (DataCaptureDirectoryAdapter.this.selectedDirectoryView != null) {
                    DataCaptureDirectoryAdapter.this.selectedDirectoryView.setText((CharSequence) DataCaptureDirectoryAdapter.this.directoryNames.get(position));
                }

            }
        }
    }
}
