/*
 * Gson model of the message count reply; the total arrives as a string inside result.
 */
package red.materials.building.chengdu.com.buildingmaterialsred.response;

public class RespMessageCount extends TempResponse {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String total;

        public String getTotal() {
            return total;
        }
    }
}
