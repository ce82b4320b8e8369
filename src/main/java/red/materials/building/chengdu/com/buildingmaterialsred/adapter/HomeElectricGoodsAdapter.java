package red.materials.building.chengdu.com.buildingmaterialsred.adapter;

import android.content.Context;
import android.view.View;

public class HomeElectricGoodsAdapter extends HomeWaterGoodsAdapter {

    private OrderCallBack mCallBack;

    public HomeElectricGoodsAdapter(Context context) {
        super(context);
    }

    public void setCallBack(OrderCallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.price.setVisibility(View.GONE);
        final String gooCategory = mDataList.get(position).getGooCategory();
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallBack.cancellationOfOrder(gooCategory);
            }
        });
    }

    public interface OrderCallBack {
        void cancellationOfOrder(String gooCategory);
    }
}
