/*
 * Builds ordered label/value row lists for the detail screens of two entity kinds, a moved item
 * (HpMovedItem) and an order-linked moved item (HpOrderMovedItem). Each row is a map made by
 * DataValueHelper.jsonToMap from a localized label string and a value taken from the entity. Which
 * rows appear depends on a type code on the entity (getMdtype or getDirc), on an app-wide
 * shared-preference switch or RightsHelper checks, and on custom-field configuration read through
 * CustomConfigUtils. Custom-field rows are added only when the configured label differs from its
 * default resource text or, for most slots, when the record holds a non-empty value. Nothing is
 * stored between calls, and the order of the add calls is the order the caller receives.
 */
package com.drareno.cangkuonline.utils;

import android.content.Context;

import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.CustomItem;
import com.drareno.cangkuonline.entity.HpMovedItem;
import com.drareno.cangkuonline.entity.HpOrderMovedItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.RightsHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stateless holder of two static builders; each call allocates a fresh list, so results can be
 * kept or changed by the caller without affecting later calls.
 */
public class ItemDetailUtils {
    /**
     * Produces the rows for a moved item in display order: fixed header rows, an optional location
     * row, a block that varies with getMdtype, the header note, detail custom fields for types 1
     * and 2, and the detail note last. Example: with the preference switch off and getMdtype equal
     * to 5, only the R.string.mvdt, dh, relatedOrder, ck, djType, bz_movem and bz_moved rows are
     * added, seven in all. The same record with the switch on gains the R.string.kw row, for
     * eight.
     */
    public static List<Map<String, Object>> jsonToListMoved(HpMovedItem mItem, Context ctx) {
        List<Map<String, Object>> list;
        list = new ArrayList<>();
        // The first four rows are always present and always in this order, whatever the type code,
        // so callers can rely on them leading the list.
        list.add(DataValueHelper.jsonToMap(ctx.getString(R.string.mvdt), mItem.getMvdt()));
        list.add(DataValueHelper.jsonToMap(ctx.getString(R.string.dh), mItem.getMvdh()));
        list.add(DataValueHelper.jsonToMap(ctx.getString(R.string.relatedOrder), mItem.getOrderindex()));
        list.add(DataValueHelper.jsonToMap(ctx.getString(R.string.ck), mItem.getCkName()));
        // The switch is read from the application's shared preferences on every call, with false
        // as the fallback when the key is absent. A change to the setting therefore shows the next
        // time the list is rebuilt, without restarting anything.
        boolean checked = MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.FunctionSwitch, false);
        if (checked) {
            list.add(DataValueHelper.jsonToMap(ctx.getString(R.string.kw), mItem.getKWS()));
        }
        // The R.string.djType row comes after the optional R.string.kw row, so its position in the
        // list shifts by one depending on the switch.
        list.add(DataValueHelper.jsonToMap(ctx.getString(R.string.djType), mItem.getDactType()));
        // Only type codes 1 and 2 get the long header block with R.string.dep, dw, tel, people and
        // project rows plus the eight header custom-field slots. Codes 0 and 3 get just the
        // R.string.jbr row, and any other code gets no rows from this if-chain at all.
        if (mItem.getMdtype() == 1 || mItem.getMdtype() == 2) {
            list.add(DataValueHelper.jsonToMap(ctx.getString(R.string.dep), mItem.getDepName()));
            list.add(DataValueHelper.jsonToMap(ctx.getString(R.string.dw), mItem.getDwName()));
            list.add(DataValueHelper.jsonToMap(ctx.getString(R.string.contact_tel), mItem.getTel()));
            // Both branches show the same getLyr value; only the label differs. Code 1 uses
            // R.string.jhr and code 2 uses R.string.shr.
            if (mItem.getMdtype() == 1)
                list.add(DataValueHelper.jsonToMap(ctx.getString(R.string.jhr), mItem.getLyr()));
            else
                list.add(DataValueHelper.jsonToMap(ctx.getString(R.string.shr), mItem.getLyr()));
            list.add(DataValueHelper.jsonToMap(ctx.getString(R.string.jbr), mItem.getJbr()));
            list.add(DataValueHelper.jsonToMap(ctx.getString(R.string.project), mItem.getProjectname()));

            // Header-level custom configuration for Constant.RES_DJ is fetched once and reused by
            // all eight slots below. It is read afresh on every call rather than cached here.
            List<CustomItem> mCm = CustomConfigUtils.getData(CustomConfigUtils.getInstance().getCustomConfig(Constant.RES_DJ));
            // A slot is shown if getCustomValue returns something other than the default
            // R.string.res_text1 text, or if the record's value, read with a "" fallback, is
            // non-empty. If the label is still the default and the value is empty, the row is left
            // out. Example: an unconfigured slot whose getMres1 holds some text still appears,
            // under the default label.
            if (!CustomConfigUtils.getCustomValue(mCm, ctx.getResources().getString(R.string.res_text1)).equals(ctx.getResources().getString(R.string.res_text1)) || !DataValueHelper.getDataValue(mItem.getMres1(), "").equals("")) {
                // The row label is the configured text from getCustomValue, not the resource
                // string, so a renamed slot shows its new name. The raw getMres1 value is passed
                // through unchanged.
                list.add(DataValueHelper.jsonToMap(CustomConfigUtils.getCustomValue(mCm, ctx.getResources().getString(R.string.res_text1)), (mItem.getMres1())));
            }
            if (!CustomConfigUtils.getCustomValue(mCm, ctx.getResources().getString(R.string.res_text2)).equals(ctx.getResources().getString(R.string.res_text2)) || !DataValueHelper.getDataValue(mItem.getMres2(), "").equals("")) {
                list.add(DataValueHelper.jsonToMap(CustomConfigUtils.getCustomValue(mCm, ctx.getResources().getString(R.string.res_text2)), (mItem.getMres2())));
            }
            if (!CustomConfigUtils.getCustomValue(mCm, ctx.getResources().getString(R.string.res_text3)).equals(ctx.getResources().getString(R.string.res_text3)) || !DataValueHelper.getDataValue(mItem.getMres3(), "").equals("")) {
                list.add(DataValueHelper.jsonToMap(CustomConfigUtils.getCustomValue(mCm, ctx.getResources().getString(R.string.res_text3)), (mItem.getMres3())));
            }
            // Each of the eight header slots is tested on its own with the same rule. Hiding one
            // slot never hides the next, and the slots always appear in numeric order 1 to 8.
            if (!CustomConfigUtils.getCustomValue(mCm, ctx.getResources().getString(R.string.res_text4)).equals(ctx.getResources().getString(R.string.res_text4)) || !DataValueHelper.getDataValue(mItem.getMres4(), "").equals("")) {
                list.add(DataValueHelper.jsonToMap(CustomConfigUtils.getCustomValue(mCm, ctx.getResources().getString(R.string.res_text4)), (mItem.getMres4())));
            }
            if (!CustomConfigUtils.getCustomValue(mCm, ctx.getResources().getString(R.string.res_text5)).equals(ctx.getResources().getString(R.string.res_text5)) || !DataValueHelper.getDataValue(mItem.getMres5(), "").equals("")) {
                list.add(DataValueHelper.jsonToMap(CustomConfigUtils.getCustomValue(mCm, ctx.getResources().getString(R.string.res_text5)), (mItem.getMres5())));
            }
            if (!CustomConfigUtils.getCustomValue(mCm, ctx.getResources().getString(R.string.res_text6)).equals(ctx.getResources().getString(R.string.res_text6)) || !DataValueHelper.getDataValue(mItem.getMres6(), "").equals("")) {
                list.add(DataValueHelper.jsonToMap(CustomConfigUtils.getCustomValue(mCm, ctx.getResources().getString(R.string.res_text6)), (mItem.getMres6())));
            }
            if (!CustomConfigUtils.getCustomValue(mCm, ctx.getResources().getString(R.string.res_text7)).equals(ctx.getResources().getString(R.string.res_text7)) || !DataValueHelper.getDataValue(mItem.getMres7(), "").equals("")) {
                list.add(DataValueHelper.jsonToMap(CustomConfigUtils.getCustomValue(mCm, ctx.getResources().getString(R.string.res_text7)), (mItem.getMres7())));
            }
            // The last header slot closes the type 1/2 header block. After this, control rejoins
            // the common path that adds the header note row.
            if (!CustomConfigUtils.getCustomValue(mCm, ctx.getResources().getString(R.string.res_text8)).equals(ctx.getResources().getString(R.string.res_text8)) || !DataValueHelper.getDataValue(mItem.getMres8(), "").equals("")) {
                list.add(DataValueHelper.jsonToMap(CustomConfigUtils.getCustomValue(mCm, ctx.getResources().getString(R.string.res_text8)), (mItem.getMres8())));
            }

        } else if (mItem.getMdtype() == 0) {
            list.add(DataValueHelper.jsonToMap(ctx.getString(R.string.jbr), mItem.getJbr()));
        } else if (mItem.getMdtype() == 3) {
            list.add(DataValueHelper.jsonToMap(ctx.getString(R.string.jbr), mItem.getJbr()));
        }
        // The header note row is added for every type code. It sits between the type-specific
        // header rows and the detail custom fields.
        list.add(DataValueHelper.jsonToMap(ctx.getString(R.string.bz_movem), mItem.getMnote()));
        // The type code is checked a second time because the header note must sit between the two
        // custom-field blocks. Merging this check into the earlier if would move that note row.
        if (mItem.getMdtype() == 1 || mItem.getMdtype() == 2) {
            // Detail-level configuration for Constant.RES_DJ_DETAILS is separate from the header
            // configuration. The same res_text keys can therefore carry different labels in the
            // two blocks.
            List<CustomItem> mCm = CustomConfigUtils.getData(CustomConfigUtils.getInstance().getCustomConfig(Constant.RES_DJ_DETAILS));
            // The detail text slots use the same show-if-renamed-or-non-empty rule as the header
            // slots, applied to getDres1 through getDres8.
            if (!CustomConfigUtils.getCustomValue(mCm, ctx.getResources().getString(R.string.res_text1)).equals(ctx.getResources().getString(R.string.res_text1)) || !DataValueHelper.getDataValue(mItem.getDres1(), "").equals("")) {
                list.add(DataValueHelper.jsonToMap(CustomConfigUtils.getCustomValue(mCm, ctx.getResources().getString(R.string.res_text1)), (mItem.getDres1())));
            }
            if (!CustomConfigUtils.getCustomValue(mCm, ctx.getResources().getString(R.string.res_text2)).equals(ctx.getResources().getString(R.string.res_text2)) || !DataValueHelper.getDataValue(mItem.getDres2(), "").equals("")) {
                list.add(DataValueHelper.jsonToMap(CustomConfigUtils.getCustomValue(mCm, ctx.getResources().getString(R.string.res_text2)), (mItem.getDres2())));
            }
            if (!CustomConfigUtils.getCustomValue(mCm, ctx.getResources().getString(R.string.res_text3)).equals(ctx.getResources().getString(R.string.res_text3)) || !DataValueHelper.getDataValue(mItem.getDres3(), "").equals("")) {
                list.add(DataValueHelper.jsonToMap(CustomConfigUtils.getCustomValue(mCm, ctx.getResources().getString(R.string.res_text3)), (mItem.getDres3())));
            }
            if (!CustomConfigUtils.getCustomValue(mCm, ctx.getResources().getString(R.string.res_text4)).equals(ctx.getResources().getString(R.string.res_text4)) || !DataValueHelper.getDataValue(mItem.getDres4(), "").equals("")) {
                list.add(DataValueHelper.jsonToMap(CustomConfigUtils.getCustomValue(mCm, ctx.getResources().getString(R.string.res_text4)), (mItem.getDres4())));
            }
            if (!CustomConfigUtils.getCustomValue(mCm, ctx.getResources().getString(R.string.res_text5)).equals(ctx.getResources().getString(R.string.res_text5)) || !DataValueHelper.getDataValue(mItem.getDres5(), "").equals("")) {
                list.add(DataValueHelper.jsonToMap(CustomConfigUtils.getCustomValue(mCm, ctx.getResources().getString(R.string.res_text5)), (mItem.getDres5())));
            }
            if (!CustomConfigUtils.getCustomValue(mCm, ctx.getResources().getString(R.string.res_text6)).equals(ctx.getResources().getString(R.string.res_text6)) || !DataValueHelper.getDataValue(mItem.getDres6(), "").equals("")) {
                list.add(DataValueHelper.jsonToMap(CustomConfigUtils.getCustomValue(mCm, ctx.getResources().getString(R.string.res_text6)), (mItem.getDres6())));
            }
            if (!CustomConfigUtils.getCustomValue(mCm, ctx.getResources().getString(R.string.res_text7)).equals(ctx.getResources().getString(R.string.res_text7)) || !DataValueHelper.getDataValue(mItem.getDres7(), "").equals("")) {
                list.add(DataValueHelper.jsonToMap(CustomConfigUtils.getCustomValue(mCm, ctx.getResources().getString(R.string.res_text7)), (mItem.getDres7())));
            }
            if (!CustomConfigUtils.getCustomValue(mCm, ctx.getResources().getString(R.string.res_text8)).equals(ctx.getResources().getString(R.string.res_text8)) || !DataValueHelper.getDataValue(mItem.getDres8(), "").equals("")) {
                list.add(DataValueHelper.jsonToMap(CustomConfigUtils.getCustomValue(mCm, ctx.getResources().getString(R.string.res_text8)), (mItem.getDres8())));
            }
            // The two numeric detail slots follow the same visibility rule. However, the value
            // placed in the row is the getDataValue result with a "" fallback rather than the raw
            // getter value, so the row always receives what getDataValue returns.
            if (!CustomConfigUtils.getCustomValue(mCm, ctx.getResources().getString(R.string.res_num1)).equals(ctx.getResources().getString(R.string.res_num1)) || !DataValueHelper.getDataValue(mItem.getDresf1(), "").equals("")) {
                list.add(DataValueHelper.jsonToMap(CustomConfigUtils.getCustomValue(mCm, ctx.getResources().getString(R.string.res_num1)), DataValueHelper.getDataValue(mItem.getDresf1(), "")));
            }
            if (!CustomConfigUtils.getCustomValue(mCm, ctx.getResources().getString(R.string.res_num2)).equals(ctx.getResources().getString(R.string.res_num2)) || !DataValueHelper.getDataValue(mItem.getDresf2(), "").equals("")) {
                list.add(DataValueHelper.jsonToMap(CustomConfigUtils.getCustomValue(mCm, ctx.getResources().getString(R.string.res_num2)), DataValueHelper.getDataValue(mItem.getDresf2(), "")));
            }
        }
        // The detail note row is always the final entry, so the list ends with it for every type
        // code.
        list.add(DataValueHelper.jsonToMap(ctx.getString(R.string.bz_moved), mItem.getDnote()));
        return list;
    }

    /**
     * Produces the rows for an order-linked moved item. Common header rows come first, then a
     * group chosen by getDirc (0 or 1, 2, 3 or 4). After that come header and detail custom fields
     * from the configuration that group selected, and finally two note rows. The two configuration
     * lists start empty, and each switch case assigns the lists it needs.
     */
    public static List<Map<String, Object>> jsonToListMovedOrder(HpOrderMovedItem mItem, Context ctx) {
        List<Map<String, Object>> list = new ArrayList<>();
        // Both lists start as empty lists so that a getDirc value outside 0 to 4 leaves them
        // empty. The size checks further down then skip both custom-field blocks.
        List<CustomItem> mCm = new ArrayList<>();
        List<CustomItem> mCm_D = new ArrayList<>();
        list.add(DataValueHelper.jsonToMap(ctx.getString(R.string.dh), (mItem.getOrderIndex())));
        // Date values pass through getDataValueDate with a "" fallback before being shown, unlike
        // the raw values used for most other header rows.
        list.add(DataValueHelper.jsonToMap(ctx.getString(R.string.mvdt), DataValueHelper.getDataValueDate(mItem.getMvdt(), "")));
        list.add(DataValueHelper.jsonToMap(ctx.getString(R.string.sqr), mItem.getSqr()));
        list.add(DataValueHelper.jsonToMap(ctx.getString(R.string.sqdep), mItem.getDepName()));
        list.add(DataValueHelper.jsonToMap(ctx.getString(R.string.ck), (mItem.getCkmc())));
        list.add(DataValueHelper.jsonToMap(ctx.getString(R.string.reqdt), (DataValueHelper.getDataValueDate(mItem.getReqDate(), ""))));
        // The project row is added only when RightsHelper.isProject() is true, so every row after
        // it sits one place earlier when the right is off.
        if (RightsHelper.isProject()) {
            list.add(DataValueHelper.jsonToMap(ctx.getString(R.string.project), (mItem.getProjectName())));
        }
        // A row with an empty label and empty value is inserted between the common header and the
        // type-specific group. The same kind of empty row is used again between later groups.
        list.add(DataValueHelper.jsonToMap("", ""));

        // Cases 0 and 1 share one body and branch on getDirc inside it. Case 2 has its own body,
        // and cases 3 and 4 share a short body. No default branch exists, so other codes add
        // nothing here and leave both configuration lists empty.
        switch (mItem.getDirc()) {
            case 0:
            case 1:
                // The quantity from getMsl is formatted with DecimalsHelper.Transfloat using only
                // one argument. The price and total rows below pass an explicit precision instead.
                list.add(DataValueHelper.jsonToMap(ctx.getString(R.string.orderAmount), DecimalsHelper.Transfloat(mItem.getMsl())));
                // Code 0 loads the RES_PURCHASE pair of configurations and uses the
                // R.string.rkAmount and rkSyAmount labels. Code 1 loads the RES_SALE pair and uses
                // the ck labels. Both read the same getZxsl and getWzxsl values.
                if (mItem.getDirc() == 0) {
                    mCm = CustomConfigUtils.getData(CustomConfigUtils.getInstance().getCustomConfig(Constant.RES_PURCHASE));
                    mCm_D = CustomConfigUtils.getData(CustomConfigUtils.getInstance().getCustomConfig(Constant.RES_PURCHASE_DETAILS));
                    list.add(DataValueHelper.jsonToMap(ctx.getString(R.string.rkAmount), (DecimalsHelper.Transfloat(mItem.getZxsl()))));
                    list.add(DataValueHelper.jsonToMap(ctx.getString(R.string.rkSyAmount), (DecimalsHelper.Transfloat(mItem.getWzxsl()))));
                } else {
                    mCm = CustomConfigUtils.getData(CustomConfigUtils.getInstance().getCustomConfig(Constant.RES_SALE));
                    mCm_D = CustomConfigUtils.getData(CustomConfigUtils.getInstance().getCustomConfig(Constant.RES_SALE_DETAILS));
                    list.add(DataValueHelper.jsonToMap(ctx.getString(R.string.ckAmount), (DecimalsHelper.Transfloat(mItem.getZxsl()))));
                    list.add(DataValueHelper.jsonToMap(ctx.getString(R.string.ckSyAmount), (DecimalsHelper.Transfloat(mItem.getWzxsl()))));
                }
                // The price uses the app's getDjPoint precision and the total uses getJePoint,
                // both read from the application instance on each call.
                list.add(DataValueHelper.jsonToMap(ctx.getString(R.string.dj), DecimalsHelper.Transfloat(mItem.getDj(), MyApplication.getInstance().getDjPoint())));
                list.add(DataValueHelper.jsonToMap(ctx.getString(R.string.zj), DecimalsHelper.Transfloat(mItem.getZj(), MyApplication.getInstance().getJePoint())));

                // The three tax rows appear only when RightsHelper.isTax() is true. The rate is
                // turned into text with String.valueOf, passed through
                // DecimalsHelper.subZeroAndDot, and then has a percent sign appended. The taxed
                // price and total reuse the same two precisions as the untaxed rows.
                if (RightsHelper.isTax()) {
                    list.add(DataValueHelper.jsonToMap(ctx.getString(R.string.taxRate2), DecimalsHelper.subZeroAndDot(String.valueOf(mItem.getTaxRate())) + "%"));
                    list.add(DataValueHelper.jsonToMap(ctx.getString(R.string.djTax), DecimalsHelper.Transfloat(mItem.getTaxdj(), MyApplication.getInstance().getDjPoint())));
                    list.add(DataValueHelper.jsonToMap(ctx.getString(R.string.zjTax), DecimalsHelper.Transfloat(mItem.getTaxzj(), MyApplication.getInstance().getJePoint())));

                }
                // This empty row separates the amount rows from the counterparty rows.
                list.add(DataValueHelper.jsonToMap("", ""));
                // The counterparty label follows the direction code: R.string.supplierList for 0
                // and R.string.customList for 1. The value is getDwName in both cases.
                list.add(DataValueHelper.jsonToMap(ctx.getString(mItem.getDirc() == 0 ? R.string.supplierList : R.string.customList), (mItem.getDwName())));
                list.add(DataValueHelper.jsonToMap(ctx.getString(R.string.lxr), (mItem.getLxr())));
                list.add(DataValueHelper.jsonToMap(ctx.getString(R.string.tel), (mItem.getTel())));
                break;
            // Code 2 loads the RES_RECIPIENT configurations and shows three quantity rows. Two
            // more quantity rows and two date rows are added only when isReturn() is true, so a
            // returnable record gets four more rows than a non-returnable one.
            case 2:
                mCm = CustomConfigUtils.getData(CustomConfigUtils.getInstance().getCustomConfig(Constant.RES_RECIPIENT));
                mCm_D = CustomConfigUtils.getData(CustomConfigUtils.getInstance().getCustomConfig(Constant.RES_RECIPIENT_DETAILS));
                list.add(DataValueHelper.jsonToMap(ctx.getString(R.string.sqAmount), DecimalsHelper.Transfloat(mItem.getMsl())));
                list.add(DataValueHelper.jsonToMap(ctx.getString(R.string.lyAmount), (DecimalsHelper.Transfloat(mItem.getZxsl()))));
                list.add(DataValueHelper.jsonToMap(ctx.getString(R.string.lySyAmount), (DecimalsHelper.Transfloat(mItem.getWzxsl()))));
                if (mItem.isReturn()) {
                    list.add(DataValueHelper.jsonToMap(ctx.getString(R.string.returnedAmount), (DecimalsHelper.Transfloat(mItem.getReturnNum()))));
                    list.add(DataValueHelper.jsonToMap(ctx.getString(R.string.needReturnAmount), (DecimalsHelper.Transfloat(mItem.getNeedReturnNum()))));
                }
                list.add(DataValueHelper.jsonToMap("", ""));
                // The yes/no row is always present for code 2. It takes its text from R.string.yes
                // or R.string.no based on the same isReturn() flag that gates the surrounding
                // rows.
                list.add(DataValueHelper.jsonToMap(ctx.getString(R.string.isreturn), mItem.isReturn() ? ctx.getString(R.string.yes) : ctx.getString(R.string.no)));
                if (mItem.isReturn()) {
                    list.add(DataValueHelper.jsonToMap(ctx.getString(R.string.returnTime), DataValueHelper.getDataValueDate(mItem.getReturnTime(), "")));
                    list.add(DataValueHelper.jsonToMap(ctx.getString(R.string.remindDate), DataValueHelper.getDataValueDate(mItem.getExpireWarnTime(), "")));
                }
                break;
            case 3://采购退货
            case 4://销售退回
                // Codes 3 and 4 pick only a header configuration, RES_PURCHASE_RETURN for 3 and
                // RES_SALE_RETURN for 4. The detail list keeps its empty initial value, so the
                // detail custom block below never runs for these codes.
                mCm = mItem.getDirc() == 3 ? CustomConfigUtils.getData(CustomConfigUtils.getInstance().getCustomConfig(Constant.RES_PURCHASE_RETURN)) : CustomConfigUtils.getData(CustomConfigUtils.getInstance().getCustomConfig(Constant.RES_SALE_RETURN));
                list.add(DataValueHelper.jsonToMap(ctx.getString(R.string.orderAmount), DecimalsHelper.Transfloat(mItem.getMsl())));
                list.add(DataValueHelper.jsonToMap("", ""));
                break;
        }
        // The header custom block runs only when the selected configuration is non-null and
        // non-empty. An unknown direction code therefore gets no custom header rows, even if the
        // record holds values in them.
        if (mCm != null && mCm.size() > 0) {
            // Text slots use the same rule as in jsonToListMoved: show the slot if its label was
            // renamed in the configuration or if the record's value is non-empty.
            if (!CustomConfigUtils.getCustomValue(mCm, ctx.getResources().getString(R.string.res_text1)).equals(ctx.getResources().getString(R.string.res_text1)) || !DataValueHelper.getDataValue(mItem.getRes1(), "").equals("")) {
                list.add(DataValueHelper.jsonToMap(CustomConfigUtils.getCustomValue(mCm, ctx.getResources().getString(R.string.res_text1)), (mItem.getRes1())));
            }
            if (!CustomConfigUtils.getCustomValue(mCm, ctx.getResources().getString(R.string.res_text2)).equals(ctx.getResources().getString(R.string.res_text2)) || !DataValueHelper.getDataValue(mItem.getRes2(), "").equals("")) {
                list.add(DataValueHelper.jsonToMap(CustomConfigUtils.getCustomValue(mCm, ctx.getResources().getString(R.string.res_text2)), (mItem.getRes2())));
            }
            if (!CustomConfigUtils.getCustomValue(mCm, ctx.getResources().getString(R.string.res_text3)).equals(ctx.getResources().getString(R.string.res_text3)) || !DataValueHelper.getDataValue(mItem.getRes3(), "").equals("")) {
                list.add(DataValueHelper.jsonToMap(CustomConfigUtils.getCustomValue(mCm, ctx.getResources().getString(R.string.res_text3)), (mItem.getRes3())));
            }
            if (!CustomConfigUtils.getCustomValue(mCm, ctx.getResources().getString(R.string.res_text4)).equals(ctx.getResources().getString(R.string.res_text4)) || !DataValueHelper.getDataValue(mItem.getRes4(), "").equals("")) {
                list.add(DataValueHelper.jsonToMap(CustomConfigUtils.getCustomValue(mCm, ctx.getResources().getString(R.string.res_text4)), (mItem.getRes4())));
            }
            if (!CustomConfigUtils.getCustomValue(mCm, ctx.getResources().getString(R.string.res_text5)).equals(ctx.getResources().getString(R.string.res_text5)) || !DataValueHelper.getDataValue(mItem.getRes5(), "").equals("")) {
                list.add(DataValueHelper.jsonToMap(CustomConfigUtils.getCustomValue(mCm, ctx.getResources().getString(R.string.res_text5)), (mItem.getRes5())));
            }
            if (!CustomConfigUtils.getCustomValue(mCm, ctx.getResources().getString(R.string.res_text6)).equals(ctx.getResources().getString(R.string.res_text6)) || !DataValueHelper.getDataValue(mItem.getRes6(), "").equals("")) {
                list.add(DataValueHelper.jsonToMap(CustomConfigUtils.getCustomValue(mCm, ctx.getResources().getString(R.string.res_text6)), (mItem.getRes6())));
            }
            if (!CustomConfigUtils.getCustomValue(mCm, ctx.getResources().getString(R.string.res_text7)).equals(ctx.getResources().getString(R.string.res_text7)) || !DataValueHelper.getDataValue(mItem.getRes7(), "").equals("")) {
                list.add(DataValueHelper.jsonToMap(CustomConfigUtils.getCustomValue(mCm, ctx.getResources().getString(R.string.res_text7)), (mItem.getRes7())));
            }
            if (!CustomConfigUtils.getCustomValue(mCm, ctx.getResources().getString(R.string.res_text8)).equals(ctx.getResources().getString(R.string.res_text8)) || !DataValueHelper.getDataValue(mItem.getRes8(), "").equals("")) {
                list.add(DataValueHelper.jsonToMap(CustomConfigUtils.getCustomValue(mCm, ctx.getResources().getString(R.string.res_text8)), (mItem.getRes8())));
            }
            // The two date slots test the record value with getDataValue but display it through
            // getDataValueDate with a "" fallback.
            if (!CustomConfigUtils.getCustomValue(mCm, ctx.getResources().getString(R.string.res_date1)).equals(ctx.getResources().getString(R.string.res_date1)) || !DataValueHelper.getDataValue(mItem.getResd1(), "").equals("")) {
                list.add(DataValueHelper.jsonToMap(CustomConfigUtils.getCustomValue(mCm, ctx.getResources().getString(R.string.res_date1)), DataValueHelper.getDataValueDate(mItem.getResd1(), "")));
            }
            if (!CustomConfigUtils.getCustomValue(mCm, ctx.getResources().getString(R.string.res_date2)).equals(ctx.getResources().getString(R.string.res_date2)) || !DataValueHelper.getDataValue(mItem.getResd2(), "").equals("")) {
                list.add(DataValueHelper.jsonToMap(CustomConfigUtils.getCustomValue(mCm, ctx.getResources().getString(R.string.res_date2)), DataValueHelper.getDataValueDate(mItem.getResd2(), "")));
            }
            // The res_time1 and res_time2 labels are paired with getResd3 and getResd4. They are
            // displayed through the three-argument getDataValueDate overload, called with 16.
            if (!CustomConfigUtils.getCustomValue(mCm, ctx.getResources().getString(R.string.res_time1)).equals(ctx.getResources().getString(R.string.res_time1)) || !DataValueHelper.getDataValue(mItem.getResd3(), "").equals("")) {
                list.add(DataValueHelper.jsonToMap(CustomConfigUtils.getCustomValue(mCm, ctx.getResources().getString(R.string.res_time1)), DataValueHelper.getDataValueDate(mItem.getResd3(), "", 16)));
            }
            if (!CustomConfigUtils.getCustomValue(mCm, ctx.getResources().getString(R.string.res_time2)).equals(ctx.getResources().getString(R.string.res_time2)) || !DataValueHelper.getDataValue(mItem.getResd4(), "").equals("")) {
                list.add(DataValueHelper.jsonToMap(CustomConfigUtils.getCustomValue(mCm, ctx.getResources().getString(R.string.res_time2)), DataValueHelper.getDataValueDate(mItem.getResd4(), "", 16)));
            }
            // The numeric header slots are shown only when their label has been renamed in the
            // configuration. The record value plays no part in the decision, so an unrenamed slot
            // stays hidden whatever it holds.
            if (!CustomConfigUtils.getCustomValue(mCm, ctx.getResources().getString(R.string.res_num1)).equals(ctx.getResources().getString(R.string.res_num1))) {
                list.add(DataValueHelper.jsonToMap(CustomConfigUtils.getCustomValue(mCm, ctx.getResources().getString(R.string.res_num1)), DecimalsHelper.subZeroAndDot(String.valueOf(mItem.getResf1()))));
            }
            if (!CustomConfigUtils.getCustomValue(mCm, ctx.getResources().getString(R.string.res_num2)).equals(ctx.getResources().getString(R.string.res_num2)))
                list.add(DataValueHelper.jsonToMap(CustomConfigUtils.getCustomValue(mCm, ctx.getResources().getString(R.string.res_num2)), DecimalsHelper.subZeroAndDot(String.valueOf(mItem.getResf2()))));
        }
        // The detail custom block checks only six text slots plus two numeric slots, against the
        // eight text slots used in jsonToListMoved. It is reached only for direction codes 0, 1
        // and 2, the cases that assign a detail configuration.
        if (mCm_D != null && mCm_D.size() > 0) {
            if (!CustomConfigUtils.getCustomValue(mCm_D, ctx.getResources().getString(R.string.res_text1)).equals(ctx.getResources().getString(R.string.res_text1)) || !DataValueHelper.getDataValue(mItem.getDres1(), "").equals("")) {
                list.add(DataValueHelper.jsonToMap(CustomConfigUtils.getCustomValue(mCm_D, ctx.getResources().getString(R.string.res_text1)), (mItem.getDres1())));
            }
            if (!CustomConfigUtils.getCustomValue(mCm_D, ctx.getResources().getString(R.string.res_text2)).equals(ctx.getResources().getString(R.string.res_text2)) || !DataValueHelper.getDataValue(mItem.getDres2(), "").equals("")) {
                list.add(DataValueHelper.jsonToMap(CustomConfigUtils.getCustomValue(mCm_D, ctx.getResources().getString(R.string.res_text2)), (mItem.getDres2())));
            }
            if (!CustomConfigUtils.getCustomValue(mCm_D, ctx.getResources().getString(R.string.res_text3)).equals(ctx.getResources().getString(R.string.res_text3)) || !DataValueHelper.getDataValue(mItem.getDres3(), "").equals("")) {
                list.add(DataValueHelper.jsonToMap(CustomConfigUtils.getCustomValue(mCm_D, ctx.getResources().getString(R.string.res_text3)), (mItem.getDres3())));
            }
            if (!CustomConfigUtils.getCustomValue(mCm_D, ctx.getResources().getString(R.string.res_text4)).equals(ctx.getResources().getString(R.string.res_text4)) || !DataValueHelper.getDataValue(mItem.getDres4(), "").equals("")) {
                list.add(DataValueHelper.jsonToMap(CustomConfigUtils.getCustomValue(mCm_D, ctx.getResources().getString(R.string.res_text4)), (mItem.getDres4())));
            }
            if (!CustomConfigUtils.getCustomValue(mCm_D, ctx.getResources().getString(R.string.res_text5)).equals(ctx.getResources().getString(R.string.res_text5)) || !DataValueHelper.getDataValue(mItem.getDres5(), "").equals("")) {
                list.add(DataValueHelper.jsonToMap(CustomConfigUtils.getCustomValue(mCm_D, ctx.getResources().getString(R.string.res_text5)), (mItem.getDres5())));
            }
            if (!CustomConfigUtils.getCustomValue(mCm_D, ctx.getResources().getString(R.string.res_text6)).equals(ctx.getResources().getString(R.string.res_text6)) || !DataValueHelper.getDataValue(mItem.getDres6(), "").equals("")) {
                list.add(DataValueHelper.jsonToMap(CustomConfigUtils.getCustomValue(mCm_D, ctx.getResources().getString(R.string.res_text6)), (mItem.getDres6())));
            }
            // As in the header block, the numeric detail slots depend only on a renamed label.
            // When shown, their value is converted with String.valueOf and then passed through
            // subZeroAndDot.
            if (!CustomConfigUtils.getCustomValue(mCm_D, ctx.getResources().getString(R.string.res_num1)).equals(ctx.getResources().getString(R.string.res_num1)))
                list.add(DataValueHelper.jsonToMap(CustomConfigUtils.getCustomValue(mCm_D, ctx.getResources().getString(R.string.res_num1)), DecimalsHelper.subZeroAndDot(String.valueOf(mItem.getDresf1()))));
            if (!CustomConfigUtils.getCustomValue(mCm_D, ctx.getResources().getString(R.string.res_num2)).equals(ctx.getResources().getString(R.string.res_num2)))
                list.add(DataValueHelper.jsonToMap(CustomConfigUtils.getCustomValue(mCm_D, ctx.getResources().getString(R.string.res_num2)), DecimalsHelper.subZeroAndDot(String.valueOf(mItem.getDresf2()))));
        }
        // The two closing note rows, labelled R.string.bz_movem and R.string.bz_moved, end every
        // list regardless of the direction code. Both take their value from getNote.
        list.add(DataValueHelper.jsonToMap(ctx.getString(R.string.bz_movem), mItem.getNote()));
        list.add(DataValueHelper.jsonToMap(ctx.getString(R.string.bz_moved), mItem.getNote()));
        return list;
    }

}
