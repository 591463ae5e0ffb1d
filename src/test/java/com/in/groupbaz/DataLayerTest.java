/*
 * Runs the view models that sit over the data layer against the shared backend, without any
 * screen: OTP login, paging of a group's products and fetching product details. Each test calls a
 * view model method, runs the main looper until the matching LiveData holds a value, and checks
 * the response code and data. The backend is taken from TestUtil in setUp, and tests needing a
 * customer sign in first.
 */
package com.in.groupbaz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import com.in.groupbaz.entity.LimitOffsetEntity;
import com.in.groupbaz.entity.LoginEntity;
import com.in.groupbaz.entity.LoginResponse;
import com.in.groupbaz.entity.ProductDetailsEntity;
import com.in.groupbaz.entity.ProductEntity;
import com.in.groupbaz.stub.BackendStandIn;
import com.in.groupbaz.viewmodel.HomePageModel;
import com.in.groupbaz.viewmodel.LoginViewModel;
import com.in.groupbaz.viewmodel.ProductViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The data layer as the view models join it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = TestUtil.backend();
    }

    @Test
    public void otpLoginRefusesWrongOtpAndGivesCustomerId() {
        String phone = "9876500001";
        LoginViewModel model = new LoginViewModel();
        LoginEntity request = new LoginEntity();
        request.setPhone(phone);
        model.sendLoginOtp(request);
        TestUtil.idleMainUntil(() -> model.getSmsResponseMutableLiveData().getValue() != null, 5000);
        assertEquals(200, (int) model.getSmsResponseMutableLiveData().getValue().getResponse_code());

        // The OTP the backend last sent to this phone; the wrong code is whichever of two fixed
        // codes differs from it.
        String otp = backend.lastOtp(phone);
        request.setOtp(otp.equals("000000") ? "111111" : "000000");
        model.submitLoginCredential(request);
        TestUtil.idleMainUntil(() -> model.getLoginResponseMutableLiveData().getValue() != null, 5000);
        assertNotEquals(200, (int) model.getLoginResponseMutableLiveData().getValue().getResponseCode());

        // Clearing the LiveData makes the next wait see the new reply, not the earlier refusal.
        model.getLoginResponseMutableLiveData().setValue(null);
        request.setOtp(otp);
        model.submitLoginCredential(request);
        TestUtil.idleMainUntil(() -> model.getLoginResponseMutableLiveData().getValue() != null, 5000);
        LoginResponse signedIn = model.getLoginResponseMutableLiveData().getValue();
        assertEquals(200, (int) signedIn.getResponseCode());
        // The signed-in customer's id must match the one the backend keeps for this phone.
        assertEquals(backend.customerId(phone), signedIn.getData().get(0).getCustomerId());
    }

    @Test
    public void groupProductsPageTenAtATimeUntilTheEnd() {
        TestUtil.signIn("9000000001");
        LiveData<PagedList<ProductEntity>> products = new HomePageModel(1).pagedListLiveData;
        // An observer makes the LiveData active, which starts the paged load.
        products.observeForever(list -> { });
        TestUtil.idleMainUntil(() -> products.getValue() != null && products.getValue().getLoadedCount() == 10, 5000);

        // Loading around the last of the first 10 fetches one more page, which brings only 2, so
        // the group holds 12.
        products.getValue().loadAround(9);
        TestUtil.idleMainUntil(() -> products.getValue().getLoadedCount() == 12, 5000);
        products.getValue().loadAround(11);
        // Asking again at the last item gives the looper a moment, and the count must stay 12: the
        // end has been reached.
        TestUtil.idleMainUntil(() -> true, 500);
        assertEquals(12, products.getValue().getLoadedCount());
    }

    @Test
    public void productDetailsComeForTheAskedProduct() {
        String customerId = TestUtil.signIn("9000000001");
        ProductViewModel model = new ProductViewModel();
        LimitOffsetEntity request = new LimitOffsetEntity();
        request.setSpuId("1003");
        request.setCustomerId(Integer.parseInt(customerId));
        model.getProductDetails(request);
        TestUtil.idleMainUntil(() -> model.getProductDetailsResponseMutableLiveData().getValue() != null, 5000);

        assertEquals(200, (int) model.getProductDetailsResponseMutableLiveData().getValue().getResponseCode());
        ProductDetailsEntity product = model.getProductDetailsResponseMutableLiveData().getValue().getData().get(0);
        assertEquals("1003", product.getSpuId());
        assertTrue(product.getSkuList().size() > 0);
    }
}
