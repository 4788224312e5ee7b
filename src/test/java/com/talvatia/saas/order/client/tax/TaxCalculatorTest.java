/*
 * Tests TaxCalculator on orders built by CalcTestSupport, with amounts in fen. The rule helper
 * makes one tax rule. calc sets that rule as the order's only rule, initializes the response with
 * OrderDisRspDataIniter, checks needCalculate, then runs calculate and returns the filled
 * response. The tests cover included tax taken out of the price, excluded tax added on top and
 * rounded by the rule's decimals, lines freed from a rule, a final pass with TaxCalculator(true)
 * that rounds again, and rules dropped before calculating.
 */
package com.talvatia.saas.order.client.tax;

import com.talvatia.saas.order.client.CalcTestSupport;
import com.talvatia.saas.order.client.data.req.OrderDisReqData;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.service.calculator.OrderDisRspDataIniter;
import com.talvatia.saas.order.client.tax.model.TaxRuleInfo;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class TaxCalculatorTest extends CalcTestSupport {

    /** A tax ("01" included, "02" excluded) on the original amount of every goods. */
    public static TaxRuleInfo rule(long id, String taxType, long ratePercent, String decimalNum) {
        var rule = new TaxRuleInfo();
        rule.setRowId(id);
        rule.setTaxType(taxType);
        rule.setTaxRate(BigDecimal.valueOf(ratePercent));
        rule.setChargeType("02");
        // With limitGoods and hasExpire both "0" the rule applies to every goods on every date;
        // the last test sets them to "1" to get rules filtered out.
        rule.setLimitGoods("0");
        rule.setHasExpire("0");
        rule.setDecimalNum(decimalNum);
        return rule;
    }

    private static OrderDisCalcRspData calc(TaxCalculator calculator, OrderDisReqData req, TaxRuleInfo rule) {
        // A fresh mutable list, because needCalculate removes rules that cannot apply from the
        // request's own list.
        req.setTaxRuleList(new ArrayList<>(Collections.singletonList(rule)));
        var rsp = new OrderDisRspDataIniter().initRspBaseData(req);
        // calculate runs only once the rule has been accepted.
        assertTrue(calculator.needCalculate(req, rsp));
        calculator.calculate(req, rsp);
        return rsp;
    }

    @Test
    public void includedTaxIsTakenOutOfThePrice() {
        var rsp = calc(new TaxCalculator(), order(item(1, 10, 1100, 1), item(2, 20, 550, 2)),
                rule(1, "01", 10, "2"));

        // 2200 with 10 % included: 2000 before tax and 200 tax.
        assertEquals(200, rsp.getTotalTax());
        assertEquals(0, rsp.getTotalExtraTax());
        var tax = rsp.getTaxList().get(0);
        // Each line comes to 1100: 1100 / 1.1 = 1000 before tax and 100 tax, which gives the
        // per-line checks below.
        assertEquals(2000, tax.getPreTaxAmt());
        assertEquals(2200, tax.getAfterTaxAmt());
        for (ItemDisDetailData detail : rsp.getDetailDataList()) {
            assertEquals(1000, detail.getPreTaxAmount());
            assertEquals(100, detail.getIncludedTaxAmt());
        }
    }

    @Test
    public void excludedTaxIsAddedOnTopAndRoundedByItsRule() {
        var rsp = calc(new TaxCalculator(), order(item(1, 10, 1100, 1), item(2, 20, 550, 2)),
                rule(1, "02", 6, "2"));
        // 6 % of 2200 is 132, 66 on each line.
        assertEquals(132, rsp.getTotalTax());
        assertEquals(132, rsp.getTotalExtraTax());
        // Index 1 is the second line: 6 % of its 1100.
        assertEquals(66, rsp.getDetailDataList().get(1).getExcludedTaxAmt());

        // With 0 decimals and truncation the order pays 1 yuan and 32 fen are wiped.
        rsp = calc(new TaxCalculator(), order(item(1, 10, 1100, 1), item(2, 20, 550, 2)), rule(1, "02", 6, "0"));
        // decimalNum counts the decimals of a yuan: "2" keeps fen and "0" whole yuan.
        assertEquals(100, rsp.getTotalTax());
        assertEquals(32, rsp.getTaxList().get(0).getWipeZeroAmt());
    }

    @Test
    public void excludedTaxKeepsTheFreeTaxOfAManuallyFreedLine() {
        var rule = rule(1, "02", 6, "2");
        rule.setFreeTaxDetailNos(Collections.singletonList("t1"));
        var tax = calc(new TaxCalculator(), order(item(1, 10, 1100, 1), item(2, 20, 550, 2)), rule)
                .getTaxList().get(0);
        // Line 1 is freed: its 66 stays as free tax, line 2 pays 66.
        assertEquals(66, tax.getTaxAmount());
        assertEquals(66, tax.getFreeTaxAmount());
        assertEquals(66, tax.getTaxDetailInfoList().get(0).getFreeTaxAmount());
    }

    @Test
    public void finalPrecisionPassRoundsIncludedTaxAgain() {
        var req = order(item(1, 10, 1150, 1));
        // 1150 / 1.1 = 1045.45, so 105 of the price is tax.
        var rsp = calc(new TaxCalculator(), req, rule(1, "01", 10, "0"));
        // The first pass gives 105 for 104.55 even though the rule has 0 decimals; the rule's
        // decimals only take effect in the final pass below.
        assertEquals(105, rsp.getTotalTax());

        var finalPass = new TaxCalculator(true);
        // The final pass is checked and run on the response the first pass has already filled.
        assertTrue(finalPass.needCalculate(req, rsp));
        finalPass.calculate(req, rsp);
        // Cut to whole yuan: 5 fen move to the wiped amount.
        assertEquals(100, rsp.getTotalTax());
        // 105 cut to 100 leaves 5.
        assertEquals(5, rsp.getTaxList().get(0).getWipeZeroAmt());
    }

    @Test
    public void rulesThatCannotApplyAreFilteredOut() {
        var otherGoods = rule(1, "01", 10, "2");
        otherGoods.setLimitGoods("1");
        // Limited to goods 99 only, so the rule does not cover the order's line.
        otherGoods.setGoodsIdList(Collections.singletonList(99L));
        var expired = rule(2, "01", 10, "2");
        expired.setHasExpire("1");
        expired.setIsForever("0");
        expired.setStartTm("20000101");
        // Not forever, and valid only within that past range.
        expired.setEndTm("20001231");
        var holidayOff = rule(3, "01", 10, "2");
        holidayOff.setHasExpire("1");
        holidayOff.setIsAvailableHoliday("0");
        var req = order(item(1, 10, 1100, 1));
        // The order falls on a holiday, and the third rule is marked unavailable on holidays.
        req.setHoliday(true);
        req.setTaxRuleList(new ArrayList<>(Arrays.asList(otherGoods, expired, holidayOff)));

        assertFalse(new TaxCalculator().needCalculate(req, new OrderDisRspDataIniter().initRspBaseData(req)));
        // With all three rules filtered out nothing is left to calculate, and the request's list
        // is emptied in place.
        assertTrue(req.getTaxRuleList().isEmpty());
    }
}
