package red.materials.building.chengdu.com.buildingmaterialsred.response;

import java.util.List;

public class RespGoodsList extends TempResponse {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<CategoriesBean> categories;
        private List<CategoryGoodsListBean> categoryGoodsList;

        public List<CategoriesBean> getCategories() {
            return categories;
        }

        public List<CategoryGoodsListBean> getCategoryGoodsList() {
            return categoryGoodsList;
        }
    }

    public static class CategoriesBean {
        private String gooCategory, cateName, cateImg;

        public String getGooCategory() {
            return gooCategory;
        }

        public String getCateName() {
            return cateName;
        }

        public String getCateImg() {
            return cateImg;
        }
    }

    public static class CategoryGoodsListBean {
        private String gooName, gooPrice, gooImg;

        public String getGooName() {
            return gooName;
        }

        public String getGooPrice() {
            return gooPrice;
        }

        public String getGooImg() {
            return gooImg;
        }
    }
}
