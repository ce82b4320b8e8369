/*
 * Reply of the order count request, adding nothing to flag and message.
 */
package red.materials.building.chengdu.com.buildingmaterialsred.response;

public class RespOrderCount extends TempResponse {
}
