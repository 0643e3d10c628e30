package com.drareno.cangkuonline.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.drareno.cangkuonline.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DataBaseMethodTest {

    private static final String[] LINE = {"hpid", "mid", "msl", "dj", "zj", "atkc", "btkc", "notes", "batch",
            "detailId", "dataJson", "reviseTime"};

    @Test
    public void draftDocumentRoundTrip() {
        DataBaseMethod dm = new DataBaseMethod(MyApplication.getInstance());

        // A new draft header gets the next id, and becomes the open draft of its type once DJType is 0.
        dm.insert_into("tb_documents_cache", new String[]{"mvdt", "mType", "serId"}, new String[]{"", "1", "S1"});
        String djid = dm.GtMax_DJID();
        assertNotNull(djid);
        dm.Update_DJtype(djid, 0);
        assertEquals(djid, dm.searchUncompleteDJ(1));
        assertEquals("", dm.searchUncompleteDJ(2));

        dm.insert_into("tb_documents_details_cache", LINE,
                new String[]{"5", djid, "2", "1.5", "3", "10", "9", "first", "B01", "7", "{\"HPMC\":\"a\"}", "2024-01-01 10:00:00"});
        dm.insert_into("tb_documents_details_cache", LINE,
                new String[]{"6", djid, "0", "4", "0", "9", "9", "", "", "", "{\"HPMC\":\"b\"}", "2024-01-01 11:00:00"});

        // Lines for submission: cache columns renamed to the request keys.
        List<Map<String, Object>> web = dm.Gt_Moved_Cache(djid, DataBaseHelper.SS_Documents_Details_Cache,
                DataBaseHelper.SS_Documents_Details_Cache_Web);
        assertEquals(2, web.size());
        Map<String, Object> first = "first".equals(web.get(0).get("bz")) ? web.get(0) : web.get(1);
        assertEquals("B01", first.get("batchcode"));
        assertEquals("7", first.get("orderdetailid"));
        assertEquals("2.0", first.get("msl"));
        assertFalse(first.containsKey("notes"));

        // Only the line with msl > 0 is kept. Counted and book stock compare as numbers (9 < 10,
        // where text would put "9" after "10"); equal counts are neither gain nor loss.
        assertEquals(1, dm.Gt_Moved_ZX_Cache(djid, DataBaseHelper.SS_Documents_Cache).size());
        assertEquals(1, dm.Gt_Total_PY(djid));
        assertEquals(0, dm.Gt_Total_PK(djid));
        assertEquals("3.0", dm.GetHpzjz(djid));

        // Deleting the draft removes its lines and header.
        dm.Del_Moved_Cache(djid);
        dm.Del_Movem_Cache(djid);
        assertTrue(dm.Gt_Moved_Cache(djid, new String[]{"hpid"}).isEmpty());
        assertEquals("", dm.searchUncompleteDJ(1));
    }

    @Test
    public void configurationRowsAreReadByGroup() {
        DataBaseMethod dm = new DataBaseMethod(MyApplication.getInstance());
        dm.insert_into("tb_conf", new String[]{"GID", "ItemID", "ItemV"}, new String[]{"条码识别", "匹配方式", "部分匹配"});
        dm.insert_into("tb_conf", new String[]{"GID", "ItemID", "ItemV"}, new String[]{"条码识别", "货品开始", "3"});
        dm.insert_into("tb_conf", new String[]{"GID", "ItemID", "ItemV"}, new String[]{"入库类型", "1", "采购入库"});

        Map<String, Integer> match = dm.getTMMacth();
        assertEquals(Integer.valueOf(1), match.get("partMatch"));
        assertEquals(Integer.valueOf(3), match.get("hpks"));

        // Clearing the configuration keeps the in/out types.
        dm.del_tableContent_conf();
        assertTrue(dm.Gt_ConfByGID("条码识别", new String[]{"ItemID"}).isEmpty());
        assertEquals(1, dm.Gt_ConfByGID("入库类型", new String[]{"ItemV"}).size());
    }
}
