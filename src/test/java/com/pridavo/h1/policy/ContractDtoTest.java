/*
 * Checks that a section's text joins its entries with newlines and ends with a rule line, that an
 * empty or never-set list gives "", and that printDataSize reports 2, 0 and -1 for a set, an empty
 * and an unset list.
 */
package com.pridavo.h1.policy;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ContractDtoTest {

    @Test
    public void sectionsJoinEntriesUnderARuleAndReportSizes() {
        ContractDto dto = new ContractDto(new ContractAgreement(), new ContractPrivacy(), new ContractRightAge());
        dto.getAgreement().setInfoList(new String[]{"a", "b"});
        dto.getPrivacy().setInfoList(new String[0]);
        assertEquals("a\nb\n_______________________________", dto.getAgreement().text());
        assertEquals("", dto.getPrivacy().text());
        assertEquals("", dto.getRightAge().text());
        assertEquals("{agreementSize=2, privacySize=0, rightAgeSize=-1}", dto.printDataSize());
    }
}
