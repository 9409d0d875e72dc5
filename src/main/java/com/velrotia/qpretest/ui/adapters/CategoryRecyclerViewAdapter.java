/*
 * RecyclerView list adapter that shows CategoryRow items and diffs each new list with
 * DIFF_CALLBACK, so only changed rows are rebound. Each bound row shows the Arabic category name,
 * a picture read by file id from the app's private imageDir, and a lock icon unless the row is
 * marked as the user's own. Taps on a row's lay1 layout look up the row at its current position
 * and pass it to the listener set through setOnItemClickListener.
 */
package com.velrotia.qpretest.ui.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.qpretest.R;
import com.velrotia.qpretest.database.entities.CategoryRow;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class CategoryRecyclerViewAdapter extends ListAdapter<CategoryRow,
        CategoryRecyclerViewAdapter.ViewHolder> {
    /**
     * Used to resolve the private imageDir when loading pictures.
     */
    private Context context;
    private OnItemClickListener listener;
    private OnLongClickListener longClickListener;

    public CategoryRecyclerViewAdapter(Context context) {
        super(DIFF_CALLBACK);
        this.context = context;
    }
    public static final DiffUtil.ItemCallback<CategoryRow> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<CategoryRow>() {
                @Override
                public boolean areItemsTheSame(CategoryRow oldItem, CategoryRow newItem) {
                    // Rows are matched across lists by cluster id, so a row whose cluster id
                    // changes is treated as removed and re-added.
                    return oldItem.getClusterId() == newItem.getClusterId();
                }

                @Override
                public boolean areContentsTheSame(CategoryRow oldItem, CategoryRow newItem) {
                    // Only the category id, the Arabic name and isMine count as content, so a
                    // change to the picture alone does not rebind the row.
                    return oldItem.getCategoryId().equals(newItem.getCategoryId())
                            && oldItem.getCategoryNameAr().equals(newItem.getCategoryNameAr())
                            && oldItem.isMine() == newItem.isMine();
                }
            };

    @Override
    public long getItemId(int position) {
        // Only delegates to the base adapter, which gives no stable ids.
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Only delegates to the base adapter, so every row uses the single view type 0.
        return super.getItemViewType(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_category_row, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CategoryRow currentCategory = getItem(position);

        // Any picture id other than the all-zero one is loaded as the id plus .png. The all-zero
        // id and a failed load both leave the image empty, which also clears a picture left behind
        // by a recycled row.
        if (!currentCategory.getPicFile().equals("00000000-0000-0000-0000-000000000000"))
            holder.imageView.setImageBitmap(loadImageFromStorage(currentCategory.getPicFile() + ".png"));
        else
            holder.imageView.setImageDrawable(null);

        // Recycled holders keep their last visibility, so both branches set it.
        if(currentCategory.isMine()){
            holder.lockImg.setVisibility(View.GONE);
        }
        else{
            holder.lockImg.setVisibility(View.VISIBLE);
        }

        holder.categoryName.setText(currentCategory.getCategoryNameAr());

    }

    public void setOnItemClickListener (OnItemClickListener listener) {
        this.listener = listener;
    }
    public void setOnLongClickListener(OnLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }


    /**
     * Returns the item at a position in the current list, for callers outside the adapter.
     */
    public CategoryRow getCategoryAt(int position) {
        return getItem(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView categoryName;
        ImageView imageView, lockImg;
        RelativeLayout lay1;

        ViewHolder(View view) {
            super(view);
            lay1 = view.findViewById(R.id.lay1);
            categoryName =  view.findViewById(R.id.categoryName);
            imageView = view.findViewById(R.id.categoryImg);
            lockImg = view.findViewById(R.id.lockImg);
            // Position is read at click time rather than bind time because rows move as the list
            // changes. NO_POSITION appears while a row is being removed, and clicks before a
            // listener is set are ignored.
            lay1.setOnClickListener(v ->  {
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION && listener != null) {
                    listener.onItemClick(getItem(position));
                }
            });


        }
    }
    public interface OnItemClickListener {
        void onItemClick(CategoryRow categoryRow);
    }
    public interface OnLongClickListener {
        void onLongClick(CategoryRow categoryRow);
    }
    /**
     * Reads from the app's imageDir folder and returns null when the file is missing, which
     * leaves the image view empty.
     */
    private Bitmap loadImageFromStorage(String img) {
        // getDir creates imageDir under the app's private storage if it is missing.
        File f = new File(context.getDir("imageDir", Context.MODE_PRIVATE), img);
        // The stream is closed by try-with-resources. A missing file throws FileNotFoundException,
        // which is an IOException, so the method falls through to return null; decodeStream also
        // returns null for data it cannot decode.
        try (FileInputStream in = new FileInputStream(f)) {
            return  BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
