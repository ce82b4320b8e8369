/*
 * Retrofit declaration of the shop server's endpoints, all sent as POST: the goods list for a user
 * and province, the banner list, and the user's message and order counts. Methods marked
 * form-encoded send their arguments as form fields named by @Field.
 */
package red.materials.building.chengdu.com.buildingmaterialsred.api;

import red.materials.building.chengdu.com.buildingmaterialsred.response.RespFindBanner;
import red.materials.building.chengdu.com.buildingmaterialsred.response.RespGoodsList;
import red.materials.building.chengdu.com.buildingmaterialsred.response.RespMessageCount;
import red.materials.building.chengdu.com.buildingmaterialsred.response.RespOrderCount;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TempAction {

    @FormUrlEncoded
    @POST("public/goods/getList.htm")
    Call<RespGoodsList> getList(@Field("sueid") String sueid, @Field("province") String province);

    @POST("public/banner/findBanner.htm")
    Call<RespFindBanner> findBanner();

    @FormUrlEncoded
    @POST("public/message/findMessageCount.htm")
    Call<RespMessageCount> findMessageCount(@Field("sueid") String sueid);

    @FormUrlEncoded
    @POST("public/order/findOrderCount.htm")
    Call<RespOrderCount> findOrderCount(@Field("sueid") String sueid);
}
