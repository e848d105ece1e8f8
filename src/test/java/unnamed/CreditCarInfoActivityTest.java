/*
 * Robolectric tests that run the real screen against a StubApiServer started for each test, whose
 * base URL goes into api.baseUrl for ApiClient. Answers arrive as posts to the main looper, so the
 * helpers park briefly and idle that looper until the form shows what a step expects. pick drives
 * the list dialogs, tip reads the latest dialog's message, and fields reads the record the server
 * now holds. A test may alter its server's record before start().
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import com.bmjf.loan.R;

import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The jobs of the car information screen, run on its Activity against the stub API server.
 */
@RunWith(RobolectricTestRunner.class)
public class CreditCarInfoActivityTest {

    private StubApiServer server;
    private CreditCarInfoActivity activity;

    @Before
    public void startServer() throws Exception {
        server = new StubApiServer(0);
        // ApiClient rebuilds its Retrofit whenever this URL differs from the last one, so each
        // test's calls reach its own server.
        System.setProperty("api.baseUrl", server.getBaseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Launches the screen and waits for the saved record. */
    private void start() {
        activity = Robolectric.buildActivity(CreditCarInfoActivity.class).setup().get();
        // The phone field stays empty until the saved record arrives, since that record carries a
        // phone.
        await(() -> !text(R.id.phone).isEmpty());
    }

    /** Idles the main looper, where the server's answers arrive, until the condition holds. */
    private static void await(BooleanSupplier condition) {
        // At most 500 rounds of a 10 ms park followed by an idle, about five seconds, before the
        // final assertion fails the test.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            LockSupport.parkNanos(10_000_000);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Opens the view's picker and picks the items level by level. */
    private void pick(int id, int... items) {
        Dialog before = ShadowDialog.getLatestDialog();
        click(id);
        // The start's lists ignore clicks until they have loaded; series and models load on the click.
        boolean loadsOnClick = id == R.id.series || id == R.id.model;
        await(() -> {
            // A click made before a list has loaded opens nothing, so it is repeated on each round
            // until a new dialog appears; series and model are clicked once, because their click
            // itself starts the load.
            if (!loadsOnClick && ShadowDialog.getLatestDialog() == before) {
                click(id);
            }
            return ShadowDialog.getLatestDialog() != before;
        });
        // Each item click goes to the latest dialog, so levels that open the next one are picked
        // in order: 1, 1, 0 picks the second province, its second city and that city's first
        // prefix.
        for (int item : items) {
            shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(item);
        }
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void type(int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private String tip() {
        return shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
    }

    @Test
    public void opensWithTheSavedRecordAndEditingOn() {
        start();
        assertEquals("LSVAA0001", text(R.id.frameNo));
        assertEquals("朗逸", text(R.id.series));
        assertEquals("2027/04/20", text(R.id.expirationTime));
        assertTrue(activity.findViewById(R.id.frameNo).isEnabled());
    }

    @Test
    public void recordThatIsNotUpdatableTurnsEditingOff() {
        server.record().addProperty("isUpdate", "20");
        start();
        assertFalse(activity.findViewById(R.id.frameNo).isEnabled());
    }

    @Test
    public void provincePickerLinksCityAndPlatePrefix() {
        start();
        pick(R.id.province, 1, 1, 0);
        assertEquals("浙江 宁波市 浙B", text(R.id.province));
    }

    @Test
    public void plateTypePicked() {
        start();
        pick(R.id.plateType, 0);
        assertEquals("大型汽车", text(R.id.plateType));
    }

    @Test
    public void brandModelPicked() {
        start();
        pick(R.id.brandModel, 1);
        assertEquals("越野车", text(R.id.brandModel));
    }

    @Test
    public void brandThenOneOfItsSeriesPicked() {
        start();
        pick(R.id.brand, 1);
        // Picking a brand empties series and model, so the three texts joined equal the brand
        // alone; likewise, picking a new series empties the model.
        assertEquals("丰田", text(R.id.brand) + text(R.id.series) + text(R.id.model));
        pick(R.id.series, 0);
        pick(R.id.model, 0);
        pick(R.id.series, 1);
        assertEquals("凯美瑞", text(R.id.series) + text(R.id.model));
    }

    @Test
    public void modelsAreThoseOfTheSeries() {
        start();
        pick(R.id.model, 1);
        assertEquals("1.5L 自动", text(R.id.model));
    }

    @Test
    public void seriesAndModelAskForBrandAndSeriesFirst() {
        server.record().remove("seriesId");
        start();
        click(R.id.series);
        assertEquals(activity.getString(R.string.credit_car_brand_tips), tip());
        click(R.id.model);
        assertEquals(activity.getString(R.string.credit_car_brand_type_tips), tip());
    }

    @Test
    public void dateLandsInTheClickedField() {
        start();
        click(R.id.registerTime);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month, so 2 is shown as 03; upBrandTime keeps what it
        // showed, so the date goes only to the clicked field.
        dialog.updateDate(2021, 2, 9);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2021/03/09", text(R.id.registerTime));
        assertEquals("2020/05/01", text(R.id.upBrandTime));
    }

    @Test
    public void transferNumberPicked() {
        start();
        pick(R.id.transferNum, 2);
        assertEquals("3", text(R.id.transferNum));
    }

    @Test
    public void plateFieldWaitsForThePlatePrefix() {
        start();
        TextView plateNo = activity.findViewById(R.id.plateNo);
        plateNo.requestFocus();
        // The focus request is refused and the city tip shown while no prefix is picked; after any
        // province, city and prefix, it succeeds.
        assertFalse(plateNo.isFocused());
        assertEquals(activity.getString(R.string.credit_car_city_tips), tip());
        pick(R.id.province, 0, 0, 0);
        plateNo.requestFocus();
        assertTrue(plateNo.isFocused());
    }

    /** Typing and submit: what is typed and picked is saved, and the screen closes. */
    @Test
    public void submitSavesTheFormAndCloses() {
        start();
        type(R.id.phone, "13900000001");
        pick(R.id.province, 1, 1, 0);
        type(R.id.plateNo, "C8888");
        pick(R.id.plateType, 0);
        type(R.id.frameNo, "LFV0002");
        type(R.id.engineNo, "EB0002");
        pick(R.id.brandModel, 1);
        pick(R.id.brand, 1);
        pick(R.id.series, 1);
        pick(R.id.model, 0);
        type(R.id.mileage, "1200");
        click(R.id.submit);
        await(() -> activity.isFinishing());
        // Edited, the plate keeps one prefix.
        start();
        pick(R.id.province, 1, 1, 0);
        pick(R.id.brandModel, 1);
        click(R.id.submit);
        await(() -> activity.isFinishing());
        // Thirteen saved fields joined by spaces; values typed or picked in the first pass survive
        // the second, which repeats only the province and brand-model picks.
        assertEquals("13900000001 3302 浙BC8888 01 LFV0002 EB0002 2 2 FT02 FT0201 1200 9 10", fields("phone", "city",
                "plateNo", "plateType", "frameNo", "engineNo", "brandModel", "brandId", "seriesId", "modelId", "mileage",
                "id", "state"));
    }

    @Test
    public void submitStopsAtTheFirstEmptyField() {
        start();
        type(R.id.plateNo, "C8888");
        click(R.id.submit);
        // The phone comes with the record; the city is the next field checked.
        assertEquals(activity.getString(R.string.credit_car_city_tips), ShadowToast.getTextOfLatestToast());
        // Runs anything the click posted, so any save answer would have landed before the server
        // record is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("粤A12345", fields("plateNo"));
        assertFalse(activity.isFinishing());
    }

    /** The fields of the car record the server holds. */
    private String fields(String... names) {
        StringBuilder values = new StringBuilder();
        for (String name : names) {
            // Each name must be a key in the record: get returns null for a missing name, and
            // getAsString then throws.
            values.append(values.length() > 0 ? " " : "").append(server.record().get(name).getAsString());
        }
        return values.toString();
    }
}
