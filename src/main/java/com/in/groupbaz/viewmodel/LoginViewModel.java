/*
 * Drives the sign-in flow: requesting an OTP, submitting the credential, then reading and updating
 * the customer's profile. Each action subscribes to a repository Single on the computation
 * scheduler, observes on the main thread, and posts the response, or null on any error, to its own
 * MutableLiveData. All subscriptions go into one CompositeDisposable that onCleared clears. The
 * ViewModel holds no state between steps, so callers must pass each step's data (LoginEntity or
 * LoginResponseData) themselves.
 */
package com.in.groupbaz.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.in.groupbaz.entity.AddAdressResponse;
import com.in.groupbaz.entity.LoginEntity;
import com.in.groupbaz.entity.LoginResponse;
import com.in.groupbaz.entity.LoginResponseData;
import com.in.groupbaz.entity.SMSResponse;
import com.in.groupbaz.repository.GroupbazModuleOneRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

public class LoginViewModel extends ViewModel {

    /**
     * These LiveData fields are created at declaration, so getters never return null even before
     * any request runs.
     */
    private MutableLiveData<SMSResponse> smsResponseMutableLiveData = new MutableLiveData<>();
    /**
     * Holds every in-flight request so onCleared can dispose them together.
     */
    private CompositeDisposable disposable;
    private GroupbazModuleOneRepository groupbazModuleOneRepository;
    private MutableLiveData<LoginResponse> loginResponseMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<LoginResponse> customerInfoMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<AddAdressResponse> updateCustomerInfoMutableLiveData=new MutableLiveData<>();

    /**
     * Has a no-argument constructor, so the default ViewModelProvider factory can create it.
     */
    public LoginViewModel() {
        disposable = new CompositeDisposable();
        groupbazModuleOneRepository = new GroupbazModuleOneRepository();
    }

    public MutableLiveData<SMSResponse> getSmsResponseMutableLiveData() {
        return smsResponseMutableLiveData;
    }

    /**
     * Requests an OTP for the details in loginEntity. The SMSResponse, or null on failure, goes to
     * smsResponseMutableLiveData.
     */
    public void sendLoginOtp(LoginEntity loginEntity){
        disposable.add(
                groupbazModuleOneRepository.sendLoginOtp(loginEntity).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())  // post the task to main thread
                        .subscribeWith(new DisposableSingleObserver<SMSResponse>() {
                            @Override
                            public void onSuccess(@NonNull SMSResponse smsResponse) {
                                smsResponseMutableLiveData.postValue(smsResponse);
                            }

                            // The Throwable is dropped. Observers learn of a failure only by
                            // receiving null.
                            @Override
                            public void onError(@NonNull Throwable e) {
                                smsResponseMutableLiveData.postValue(null);
                            }
                        }));
    }

    public MutableLiveData<LoginResponse> getLoginResponseMutableLiveData() {
        return loginResponseMutableLiveData;
    }

    /**
     * Submits the login credential, typically after an OTP has been requested. The LoginResponse
     * or null goes to loginResponseMutableLiveData.
     */
    public void submitLoginCredential(LoginEntity loginEntity){
        disposable.add(
                groupbazModuleOneRepository.submitLoginCredential(loginEntity).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())  // post the task to main thread
                        .subscribeWith(new DisposableSingleObserver<LoginResponse>() {
                            @Override
                            public void onSuccess(@NonNull LoginResponse loginResponse) {
                                loginResponseMutableLiveData.postValue(loginResponse);
                            }

                            // A null value tells login observers the submission failed.
                            @Override
                            public void onError(@NonNull Throwable e) {
                                loginResponseMutableLiveData.postValue(null);
                            }
                        }));
    }

    public MutableLiveData<LoginResponse> getCustomerInfoMutableLiveData() {
        return customerInfoMutableLiveData;
    }

    /**
     * Uses the same LoginResponse type as login but posts to a separate LiveData, so profile reads
     * do not trigger login observers.
     */
    public void getCustomerInfo(LoginResponseData loginResponseData) {
        disposable.add(
                groupbazModuleOneRepository.getCustomerInfo(loginResponseData).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())  // post the task to main thread
                        .subscribeWith(new DisposableSingleObserver<LoginResponse>() {
                            @Override
                            public void onSuccess(@NonNull LoginResponse loginResponse) {
                                customerInfoMutableLiveData.postValue(loginResponse);
                            }

                            // Null means the profile could not be read.
                            @Override
                            public void onError(@NonNull Throwable e) {
                                customerInfoMutableLiveData.postValue(null);
                            }
                        }));
    }

    public MutableLiveData<AddAdressResponse> getUpdateCustomerInfoMutableLiveData() {
        return updateCustomerInfoMutableLiveData;
    }

    /**
     * Sends the edited customer data. The result is an AddAdressResponse on its own LiveData.
     */
    public void updateCustomerInfo(LoginResponseData loginResponseData) {
        disposable.add(
                groupbazModuleOneRepository.updateCustomerInfo(loginResponseData).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())  // post the task to main thread
                        .subscribeWith(new DisposableSingleObserver<AddAdressResponse>() {
                            @Override
                            public void onSuccess(@NonNull AddAdressResponse updateResponse) {
                                updateCustomerInfoMutableLiveData.postValue(updateResponse);
                            }

                            // Null reports a failed update.
                            @Override
                            public void onError(@NonNull Throwable e) {
                                updateCustomerInfoMutableLiveData.postValue(null);
                            }
                        }));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear disposes all pending requests so none posts a result after the ViewModel is gone.
        disposable.clear();
    }
}
