/*
 * Plain data holder for a server reply about ad settings: a status code and message, the closeAd
 * and vacation integers, and a string-to-string map in obj, each read and written through its own
 * getter and setter.
 */
package world.alksdl.shijie.entity;

import java.util.Map;

public class AdConfigModel {
    /**
     * These constants name values that code can hold; nothing in this class compares code against
     * them.
     */
    public static final int SUCCESSCODE = 200;//200 成功
    public static final int USEREXISTCODE = 1;//1 用户已存在
    public static final int ERRORCODE = 0;//0 未知错误

    private int closeAd;
    private int code;
    private String msg;
    private Map<String, String> obj;
    private int vacation;

    public int getCloseAd() {
        return closeAd;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Map<String, String> getObj() {
        return obj;
    }

    public int getVacation() {
        return vacation;
    }

    public void setCloseAd(int closeAd) {
        this.closeAd = closeAd;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObj(Map<String, String> obj) {
        this.obj = obj;
    }

    public void setVacation(int vacation) {
        this.vacation = vacation;
    }
}
