/*
 * Tests reporting. The home 报案 button needs at least one collection record, and without one it
 * shows a prompt dialog. On the common tab, a submit with no evidence is refused. A photo row then
 * comes before the add tile, and tapping that row again replaces the photo through a single camera
 * launch. Recreating the activity on the quick tab must keep exactly one common page, shown, with
 * the quick page hidden. The quick tab lists the user's records from Report/getRapidly and reports
 * the first one, while a different user is refused for that same record.
 */
package com.zenmerel.facerecognition.activity;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.zenmerel.facerecognition.AppTest;
import com.zenmerel.facerecognition.MainActivity;
import com.zenmerel.facerecognition.R;
import com.zenmerel.facerecognition.fragment.report.CommonReportFragment;
import com.zenmerel.facerecognition.fragment.report.QuickReportFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReportTypeActivityTest extends AppTest {

    /**
     * Creates a collection record with only a name and a photo value.
     */
    private static void collected(String token, String name) {
        call("/wap/User/fill_information", "key", token, "real_name", name, "take_photos", "x.jpg");
    }

    /** Without collections the prompt to collect; once the server counts one, 报案 opens ReportTypeActivity. */
    @Test
    public void reportNeedsACollection() {
        String token = loggedIn();
        MainActivity main = open(MainActivity.class);
        click(id(main, R.id.img_index_baoan));
        // With no records, the prompt dialog opens instead of ReportTypeActivity.
        assertEquals("您尚未进行人脸采集，请先进行人脸采集！", text(inDialog(main, "optionsFragment", R.id.tv_dialog_content)));
        collected(token, "王芳");
        click(id(main, R.id.img_index_baoan));
        assertStarted(waitStarted(main), ReportTypeActivity.class);
    }

    /** Common tab, Report/ordinary's evidence check and the evidence list's order: a photo row (tapped, one camera), then the add tile. */
    @Test
    public void commonReportSendsTheEvidence() throws Exception {
        collected(loggedIn(), "王芳");
        ReportTypeActivity report = open(ReportTypeActivity.class);
        click(id(report, R.id.btn_reportype_sure));
        // Submitting with no evidence photo is refused and the screen stays open.
        waitToast("请至少上传一张证据图片");
        assertFalse(report.isFinishing());

        RecyclerView evidence = (RecyclerView) id(report, R.id.recy_commonreport_prove);
        // Before any photo, the evidence list holds only the add tile.
        laidOut(evidence, 1);
        click(row(evidence, 0, R.id.img_provelist));
        // uploaded returns these bytes as the photo for the row just tapped.
        uploaded(report, "evidence".getBytes());
        laidOut(evidence, 2);
        assertEquals(View.VISIBLE, row(evidence, 0, R.id.img_provelist_delete).getVisibility());
        assertEquals(View.GONE, row(evidence, 1, R.id.img_provelist_delete).getVisibility());
        click(row(evidence, 0, R.id.img_provelist));
        uploaded(report, "replaced".getBytes());
        // No activity-for-result is left pending, so the replacement used just one camera launch.
        assertNull(shadowOf(report).getNextStartedActivityForResult());

        click(id(report, R.id.btn_reportype_sure));
        waitToast("报案成功");
        waitUntil(report::isFinishing);
    }

    /** Recreated on the quick tab, the activity keeps the restored pages and shows the common one. */
    @Test
    public void recreationKeepsOneCommonPage() {
        collected(loggedIn(), "王芳");
        // setup runs the activity up to resumed, so the tabs can be tapped.
        ActivityController<ReportTypeActivity> report = Robolectric.buildActivity(ReportTypeActivity.class).setup();
        click(id(report.get(), R.id.btn_reportype_quick));
        // The activity is recreated after the quick tab was chosen. The restored fragments must
        // not be joined by new copies.
        report.recreate();
        List<Fragment> pages = report.get().getSupportFragmentManager().getFragments();
        assertEquals(1, pages.stream().filter(f -> f instanceof CommonReportFragment).count());
        assertFalse(fragment(report.get(), CommonReportFragment.class).isHidden());
        assertTrue(fragment(report.get(), QuickReportFragment.class).isHidden());
    }

    /** Quick tab: the user's records from Report/getRapidly, the first reported; someone else's record is refused. */
    @Test
    public void quickReportReportsTheFirstRecord() {
        String token = loggedIn();
        collected(token, "王芳");
        collected(token, "李明");
        // The server's own order is fetched so the test knows which record should show first.
        JsonArray records = call("/wap/Report/getRapidly", "key", token).getAsJsonArray("data");
        ReportTypeActivity report = open(ReportTypeActivity.class);
        click(id(report, R.id.btn_reportype_quick));
        TextView top = (TextView) id(report, R.id.tv_reportquick_top);
        // The top text shows the first record's name once the quick list has loaded.
        waitUntil(() -> records.get(0).getAsJsonObject().get("real_name").getAsString().equals(text(top)));
        assertEquals(2, rows((RecyclerView) id(report, R.id.recy_reportquick)));
        click(id(report, R.id.btn_reportquick_sure));
        waitToast("报案成功");
        waitUntil(report::isFinishing);

        String id = records.get(0).getAsJsonObject().get("id").getAsString();
        // A second loggedIn() call gives another user, whose attempt to report this record answers
        // code 0.
        assertEquals(0, call("/wap/Report/rapidly", "key", loggedIn(), "id", id).get("code").getAsInt());
    }
}
