package red.materials.building.chengdu.com.buildingmaterialsred.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import red.materials.building.chengdu.com.buildingmaterialsred.R;
import red.materials.building.chengdu.com.buildingmaterialsred.config.BaseUriConfig;
import red.materials.building.chengdu.com.buildingmaterialsred.response.RespGoodsList;

/** The category grid; a tapped category goes to the OrderCallBack. */
public class HomeElectricGoodsAdapter extends RecyclerView.Adapter<HomeWaterGoodsAdapter.Holder> {

    private final Context mContext;
    private List<RespGoodsList.CategoriesBean> mDataList = new ArrayList<>();
    private OrderCallBack mCallBack;

    public HomeElectricGoodsAdapter(Context context) {
        mContext = context;
    }

    public void setDataList(List<RespGoodsList.CategoriesBean> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    public void setCallBack(OrderCallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    public HomeWaterGoodsAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeWaterGoodsAdapter.Holder(LayoutInflater.from(mContext).inflate(R.layout.item_home_category, parent, false));
    }

    @Override
    public void onBindViewHolder(HomeWaterGoodsAdapter.Holder holder, int position) {
        final RespGoodsList.CategoriesBean bean = mDataList.get(position);
        holder.image.setImageURI(BaseUriConfig.makeImageUrl(bean.getCateImg()));
        holder.name.setText(bean.getCateName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallBack.cancellationOfOrder(bean.getGooCategory());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public interface OrderCallBack {
        void cancellationOfOrder(String gooCategory);
    }
}
