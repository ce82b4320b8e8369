/*
 * Gson model of the banner reply: the common flag and message plus a list of entries, each with an
 * id, a type, a target object id, a link address and an image path.
 */
package red.materials.building.chengdu.com.buildingmaterialsred.response;

import java.util.List;

public class RespFindBanner extends TempResponse {
    /**
     * Null when the reply carries no result, since Gson leaves absent fields unset.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String adveId, adveType, adveObjectId, adveLinkaddress, adveTitleimg;

        public String getAdveId() {
            return adveId;
        }

        public String getAdveType() {
            return adveType;
        }

        public String getAdveObjectId() {
            return adveObjectId;
        }

        public String getAdveLinkaddress() {
            return adveLinkaddress;
        }

        public String getAdveTitleimg() {
            return adveTitleimg;
        }
    }
}
