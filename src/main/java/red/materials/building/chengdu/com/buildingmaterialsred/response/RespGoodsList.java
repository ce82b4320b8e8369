/*
 * Gson model of the home goods reply: a result holding two lists of the same item shape, the
 * category tiles and the goods of a category.
 */
package red.materials.building.chengdu.com.buildingmaterialsred.response;

import java.util.List;

public class RespGoodsList extends TempResponse {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Either list is null when the reply leaves it out, so callers must check before use.
         */
        private List<GoodsBean> categories, categoryGoodsList;

        public List<GoodsBean> getCategories() {
            return categories;
        }

        public List<GoodsBean> getCategoryGoodsList() {
            return categoryGoodsList;
        }
    }

    /** A goods item, or a category, which has a gooCategory and no price. */
    public static class GoodsBean {
        /**
         * Every field, the price too, is kept as the string sent, so the price is shown without
         * number formatting.
         */
        private String gooCategory, gooName, gooImg, gooPrice;

        public String getGooCategory() {
            return gooCategory;
        }

        public String getGooName() {
            return gooName;
        }

        public String getGooImg() {
            return gooImg;
        }

        public String getGooPrice() {
            return gooPrice;
        }
    }
}
