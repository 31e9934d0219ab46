/*
 * Holds the parts breakdown of a repair: summary totals as strings plus a list of per-part rows,
 * each with name, quantity, price and the split between self-paid and claim amounts. The totals
 * are stored, not computed from the rows, so they keep whatever value was set even if the list
 * changes.
 */
package com.velvador.qlccar.bean.repair;

import java.util.List;

/**
 * @Description:维修详情配件返回
 */
public class RepairPartsDetail {
    public String totalMyAmount;                     //自费总计
    public String totalNum;                          //配件总数
    public String totalPrice;                        //总计
    public String totalQlcAmount;                    //理赔总计
    /**
     * lists is null until setLists is called; getLists returns the stored reference itself, so
     * adding or removing rows through it changes this object.
     */
    public List<PartsDetail> lists;

    public List<PartsDetail> getLists() {
        return lists;
    }

    public String getTotalMyAmount() {
        return totalMyAmount;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getTotalQlcAmount() {
        return totalQlcAmount;
    }

    public void setLists(List<PartsDetail> lists) {
        this.lists = lists;
    }

    public void setTotalMyAmount(String totalMyAmount) {
        this.totalMyAmount = totalMyAmount;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setTotalQlcAmount(String totalQlcAmount) {
        this.totalQlcAmount = totalQlcAmount;
    }

    /**
     * PartsDetail is a non-static inner class, so each instance is tied to an enclosing
     * RepairPartsDetail and must be created as outer.new PartsDetail(); it cannot be constructed
     * on its own.
     */
    public class PartsDetail{
        public String myAmount;                     //自费金额
        public String name;           //配件名称
        public String num;            //数量
        public String price;          //配件金额
        public String qlcAmount;      //理赔金额


        public String getMyAmount() {
            return myAmount;
        }

        public String getName() {
            return name;
        }

        public String getNum() {
            return num;
        }

        public String getPrice() {
            return price;
        }

        public String getQlcAmount() {
            return qlcAmount;
        }

        public void setMyAmount(String myAmount) {
            this.myAmount = myAmount;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setQlcAmount(String qlcAmount) {
            this.qlcAmount = qlcAmount;
        }
    }


}
