/*
 * Common base of every reply: a flag, where 1 means accepted, and a message.
 */
package red.materials.building.chengdu.com.buildingmaterialsred.response;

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
