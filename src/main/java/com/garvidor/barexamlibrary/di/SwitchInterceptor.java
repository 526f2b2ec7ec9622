package com.garvidor.barexamlibrary.di;

import ir.dorravo.gateway.SdkRequestInterceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

import garvidor.companyapp.training.Network.NetModule;

/**
 * Routes each OkHttp request to one of several module-level interceptors chosen by a fixed
 * integer, so one class can serve every module's client.
 */
public final class SwitchInterceptor implements Interceptor {
    // Selects which module's interceptor handles the request.
    public final int type;

    public SwitchInterceptor(int i) {
        this.type = i;
    }

    @Override // okhttp3.Interceptor
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        switch (this.type) {
            case 0:
                return AppModuleKt.interceptRequest(chain);
            case 1:
                // SdkRequestInterceptor.intercept is called as it stands; only its signature, chain in and
                // Response out, is relied on here.
                return SdkRequestInterceptor.intercept(chain);
            case 2:
                return ir.welnevo.dictionarymodule.di.AppModuleKt.interceptRequest(chain);
            // Any type other than 0, 1 or 2 falls through to NetModule, so an out-of-range value
            // never throws and is silently routed there.
            default:
                return NetModule.interceptRequest(chain);
        }
    }
}
