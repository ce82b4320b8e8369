/*
 * RecyclerView adapter that shows goods as image, name and price cells inflated from item_home.
 * setDataList swaps the whole list and triggers a full rebind, which a wrapping adapter relays
 * through its data observer. Each bind turns the image path into a full address through
 * BaseUriConfig and prefixes the price with the yuan sign. Subclasses read mDataList directly,
 * which is why it is package-visible.
 */
package red.materials.building.chengdu.com.buildingmaterialsred.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import red.materials.building.chengdu.com.buildingmaterialsred.R;
import red.materials.building.chengdu.com.buildingmaterialsred.config.BaseUriConfig;
import red.materials.building.chengdu.com.buildingmaterialsred.response.RespGoodsList;

public class HomeWaterGoodsAdapter extends RecyclerView.Adapter<HomeWaterGoodsAdapter.Holder> {

    private final Context mContext;
    /**
     * Starts empty so getItemCount returns 0 before data arrives; setDataList expects a non-null
     * list, since getItemCount calls size on it.
     */
    List<RespGoodsList.GoodsBean> mDataList = new ArrayList<>();

    public HomeWaterGoodsAdapter(Context context) {
        mContext = context;
    }

    public void setDataList(List<RespGoodsList.GoodsBean> dataList) {
        // The list is held, not copied, so the caller's later changes show up at the next rebind.
        mDataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_home, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        RespGoodsList.GoodsBean bean = mDataList.get(position);
        holder.image.setImageURI(BaseUriConfig.makeImageUrl(bean.getGooImg()));
        holder.name.setText(bean.getGooName());
        // The price string is shown as sent; for example "12.5" becomes "¥12.5".
        holder.price.setText("¥" + bean.getGooPrice());
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Keeps the three views found once per inflated cell, so binding never searches the view tree
     * again.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final SimpleDraweeView image;
        final TextView name, price;

        Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.item_image);
            name = itemView.findViewById(R.id.item_name);
            price = itemView.findViewById(R.id.item_price);
        }
    }
}
