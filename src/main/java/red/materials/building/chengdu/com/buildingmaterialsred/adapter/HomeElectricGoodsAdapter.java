/*
 * Goods adapter reused for category tiles: it binds like its parent, then hides the price and
 * reports the tapped item's category through a callback.
 */
package red.materials.building.chengdu.com.buildingmaterialsred.adapter;

import android.content.Context;
import android.view.View;

public class HomeElectricGoodsAdapter extends HomeWaterGoodsAdapter {

    private CategoryCallBack mCallBack;

    public HomeElectricGoodsAdapter(Context context) {
        super(context);
    }

    public void setCallBack(CategoryCallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The parent binding runs first, so the price it filled in is then hidden.
        super.onBindViewHolder(holder, position);
        holder.price.setVisibility(View.GONE);
        // Read on each bind, so a recycled holder reports the category of the item it now shows.
        final String gooCategory = mDataList.get(position).getGooCategory();
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setCallBack must be called before any tap, because mCallBack starts out null.
                mCallBack.chooseCategory(gooCategory);
            }
        });
    }

    public interface CategoryCallBack {
        void chooseCategory(String gooCategory);
    }
}
