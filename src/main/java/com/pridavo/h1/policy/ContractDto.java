/*
 * Bundles the agreement, privacy and minor-age entry holders into one object and reports their
 * entry counts as a single string.
 */
package com.pridavo.h1.policy;

public class ContractDto {
    private ContractAgreement agreement;
    private ContractPrivacy privacy;
    private ContractRightAge rightAge;

    public ContractAgreement getAgreement() {
        return agreement;
    }

    public void setAgreement(ContractAgreement agreement) {
        this.agreement = agreement;
    }

    public ContractPrivacy getPrivacy() {
        return privacy;
    }

    public void setPrivacy(ContractPrivacy privacy) {
        this.privacy = privacy;
    }

    public ContractRightAge getRightAge() {
        return rightAge;
    }

    public void setRightAge(ContractRightAge rightAge) {
        this.rightAge = rightAge;
    }

    public ContractDto() {
    }

    public ContractDto(ContractAgreement agreement, ContractPrivacy privacy, ContractRightAge rightAge) {
        this.agreement = agreement;
        this.privacy = privacy;
        this.rightAge = rightAge;
    }


    /**
     * 合同三项总条目数信息
     * */
    public String printDataSize(){
        // All three parts must be set, since each is dereferenced here; for example, 3 agreement
        // entries, an unset privacy list and an empty age list give "{agreementSize=3,
        // privacySize=-1, rightAgeSize=0}".
        return "{agreementSize="+agreement.infoListSize()+", privacySize="+privacy.infoListSize()+", rightAgeSize="+rightAge.infoListSize()+"}";
    }

}
