/*
 * Tests surcharges, with amounts in fen: surcharge builds a rule and calc runs SurchargeCalculator
 * over a response from OrderDisRspDataIniter.initRspBaseData, asserting first that the calculator
 * wants to run. The result is read from the response's surcharge list, whose details share the
 * surcharge among the order lines, and from the temporary goods line each surcharge is added as.
 * Tax tests then run TaxCalculator on the same request and response, so it sees what the surcharge
 * step wrote.
 */
package com.talvatia.saas.order.client.surcharge;

import com.talvatia.saas.order.client.CalcTestSupport;
import com.talvatia.saas.order.client.data.req.OrderDisReqData;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.service.calculator.OrderDisRspDataIniter;
import com.talvatia.saas.order.client.surcharge.model.SurchargeInfo;
import com.talvatia.saas.order.client.surcharge.model.SurchargeRuleInfo;
import com.talvatia.saas.order.client.tax.TaxCalculator;
import com.talvatia.saas.order.client.tax.model.TaxRuleInfo;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.talvatia.saas.order.client.tax.TaxCalculatorTest.rule;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SurchargeCalculatorTest extends CalcTestSupport {

    /** A surcharge whose fixed amount (fen) and rate (bp) are both amountOrRate. */
    private static SurchargeRuleInfo surcharge(long id, String chargeType, String chargeMode, long amountOrRate) {
        var rule = new SurchargeRuleInfo();
        rule.setRowId(id);
        rule.setSurchargeType("CUS_SERVICE_FEE");
        rule.setChargeType(chargeType);
        rule.setChargeMode(chargeMode);
        rule.setDefAmt(amountOrRate);
        rule.setSurchargeRate(BigDecimal.valueOf(amountOrRate));
        rule.setHasExpire("0");
        // Two decimals of a yuan unless a test sets fewer, as the per-quantity test does.
        rule.setDecimalNum("2");
        return rule;
    }

    private static OrderDisCalcRspData calc(SurchargeCalculator calculator, OrderDisReqData req, SurchargeRuleInfo... rules) {
        // A mutable copy of the rules; a test's own tax rules stay, and the rest get an empty list
        // instead of null.
        req.setSurchargeRuleList(new ArrayList<>(Arrays.asList(rules)));
        if (req.getTaxRuleList() == null) {
            req.setTaxRuleList(new ArrayList<TaxRuleInfo>());
        }
        var rsp = new OrderDisRspDataIniter().initRspBaseData(req);
        assertTrue(calculator.needCalculate(req, rsp));
        calculator.calculate(req, rsp);
        return rsp;
    }

    /**
     * The surcharge's amount on each order line, in detail order.
     */
    private static List<Long> shares(SurchargeInfo info) {
        List<Long> shares = new ArrayList<>();
        info.getDetailList().forEach(detail -> shares.add(detail.getSurchargeAmt()));
        return shares;
    }

    @Test
    public void percentSurchargeIsChargedOnTheOriginalAmountAndAddedAsAGoods() {
        var rsp = calc(new SurchargeCalculator(), order(item(1, 10, 1000, 1), item(2, 20, 505, 1)),
                surcharge(1, "02", "02", 1000));
        var info = rsp.getSurchargeList().get(0);

        // 1000 bp of 15.05 yuan is 1.505 yuan, cut to 1.50; shared by base, 150 x 1000 / 1505 = 99.
        assertEquals(150, rsp.getTotalSurchargeAmt());
        // The last line takes the rest, 150 - 99 = 51, so the shares add up to the total.
        assertEquals(Arrays.asList(99L, 51L), shares(info));
        assertTrue(lines(rsp, info.getTmpGoodsId()).get(0).isNotJoinDis());
        // Goods plus surcharge: the surcharge is paid as a goods of its own, joins no discount and
        // is counted as fixed price.
        assertEquals(1505 + 150, rsp.getOrderPayAmt());
        assertEquals(150, rsp.getFixedPriceTotalAmt());
    }

    @Test
    public void perQuantityAmountIsRoundedToTheConfiguredDecimals() {
        var perPiece = surcharge(1, "05", "01", 150);
        perPiece.setDecimalNum("1");
        perPiece.setAllowDiscount("01");
        var rsp = calc(new SurchargeCalculator(), order(item(1, 10, 1000, 1.5), item(2, 20, 500, 1)), perPiece);
        var info = rsp.getSurchargeList().get(0);

        // 150 x 2.5 = 375 fen, cut to one decimal of a yuan; the last line takes the difference.
        assertEquals(Arrays.asList(225L, 145L), shares(info));
        // With discount allowed, the surcharge line is not fixed price, unlike in the percent
        // case.
        assertFalse(lines(rsp, info.getTmpGoodsId()).get(0).isFixedPriceGoods());
    }

    @Test
    public void taxedSurchargeIsTaxedUnderItsRule() {
        var perOrder = surcharge(1, "04", "01", 220);
        perOrder.setIsCollTax("1");
        perOrder.setTaxRuleIdList(Collections.singletonList(5L));
        var goodsTax = rule(5, "01", 10, "2");
        goodsTax.setLimitGoods("1");
        goodsTax.setGoodsIdList(new ArrayList<>(Collections.singletonList(10L)));
        var req = order(item(1, 10, 1100, 1));
        req.setTaxRuleList(new ArrayList<>(Collections.singletonList(goodsTax)));
        var rsp = calc(new SurchargeCalculator(), req, perOrder);
        // Surcharge calculation appends an ID to the limited rule's goods list; with it, the tax
        // below covers the surcharge as well as goods 10.
        assertEquals(Arrays.asList(10L, -900000001L), goodsTax.getGoodsIdList());

        var tax = new TaxCalculator();
        assertTrue(tax.needCalculate(req, rsp));
        tax.calculate(req, rsp);
        // 1100 of goods and 220 of surcharge hold 10 % included tax: 1320 / 1.1 = 1200.
        assertEquals(120, rsp.getTotalTax());
    }

    @Test
    public void surchargesKeepATaxRuleForAllGoodsOnTheGoods() {
        var taxed = surcharge(1, "04", "01", 220);
        taxed.setIsCollTax("1");
        taxed.setTaxRuleIdList(Collections.singletonList(5L));
        var req = order(item(1, 10, 1100, 1));
        req.setTaxRuleList(new ArrayList<>(Collections.singletonList(rule(5, "01", 10, "2"))));
        // Adds a second surcharge of 110 that collects no tax and has no tax rules.
        var rsp = calc(new SurchargeCalculator(), req, taxed, surcharge(2, "04", "01", 110));

        var tax = new TaxCalculator();
        assertTrue(tax.needCalculate(req, rsp));
        tax.calculate(req, rsp);
        // The goods and the taxed surcharge, not the untaxed one: 1320 / 1.1 = 1200.
        assertEquals(120, rsp.getTotalTax());
    }

    @Test
    public void preTaxSurchargeWithoutTaxRulesIsChargedOnTheFullAmount() {
        // The pre-tax calculator with no tax rules gives the same 150 as the percent case on 1505.
        var rsp = calc(new SurchargeCalculator(true), order(item(1, 10, 1000, 1), item(2, 20, 505, 1)),
                surcharge(1, "06", "02", 1000));
        assertEquals(150, rsp.getTotalSurchargeAmt());
    }

    @Test
    public void discountOnTheSurchargeGoodsIsSharedBackToItsDetails() {
        var perOrder = surcharge(1, "04", "01", 300);
        perOrder.setAllowDiscount("01");
        var calculator = new SurchargeCalculator();
        var rsp = calc(calculator, order(item(1, 10, 1000, 1), item(2, 20, 500, 1)), perOrder);
        var info = rsp.getSurchargeList().get(0);
        // The surcharge line is made to pay 240 of its 300, as a later discount step would leave
        // it.
        lines(rsp, info.getTmpGoodsId()).get(0).setCurrentGoodsPayAmt(240);

        calculator.redistributeDiscountToDetails(rsp);

        // 60 off, shared 200 : 100 like the original shares.
        assertEquals(160, info.getDetailList().get(0).getDisSurchargeAmt());
        // The goods line's own surcharge detail carries the same share: 100 - 20 = 80, beside 200
        // - 40 = 160.
        assertEquals(80, lines(rsp, 20).get(0).getSurchargeDetailList().get(0).getDisSurchargeAmt());
    }
}
