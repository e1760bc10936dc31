/*
 * Holds the privacy policy entries, with the same size rule and text joining as ContractAgreement.
 */
package com.pridavo.h1.policy;

/**
 * 隐私 条目存储
 * */
public class ContractPrivacy {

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
        // -1 when no list is set, 0 when the list is empty.
        return this.infoList!=null?this.infoList.length:-1;
    }

    /**
     * 拼接全部条目
     * */
    public String text(){
        // Each entry ends with a newline and the underscore row closes the text; a null or empty
        // list returns an empty string instead.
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
