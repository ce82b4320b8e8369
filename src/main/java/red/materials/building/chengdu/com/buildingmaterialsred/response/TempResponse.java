package red.materials.building.chengdu.com.buildingmaterialsred.response;

/** What every reply of the shop server carries: flag 1 for success, else msg says why not. */
public class TempResponse {
    private int flag;
    private String msg;

    public int getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }
}
