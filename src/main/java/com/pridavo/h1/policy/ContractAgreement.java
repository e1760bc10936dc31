/*
 * Holds the user agreement as an array of text entries and joins them into one display string that
 * ends with a separator line.
 */
package com.pridavo.h1.policy;

/**
 * 用户协议 条目存储
 * */
public class ContractAgreement {
    /**
     * 条目列表
     * */
    private String []infoList;

    public String[] getInfoList(){
        return this.infoList;
    }

    public void setInfoList(String []infoList){
        this.infoList=infoList;
    }
    /**
     * 条目数量
     * */
    public int infoListSize(){
        // -1 means no list was set, which keeps that case apart from an empty list's 0.
        return this.infoList!=null?this.infoList.length:-1;
    }

    /**
     * 拼接全部条目
     * */
    public String text(){
        // Example: {"A","B"} gives "A\nB\n" followed by the underscore line; a null or empty list
        // gives "" with no separator.
        if (this.infoList!=null&&this.infoList.length!=0) {
            StringBuffer sb=new StringBuffer();
            for (int i = 0; i < this.infoList.length; i++) {
                sb.append(this.infoList[i]).append("\n");
            }
            sb.append("_______________________________");
            return sb.toString();
        }else {
            return "";
        }
    }

}
