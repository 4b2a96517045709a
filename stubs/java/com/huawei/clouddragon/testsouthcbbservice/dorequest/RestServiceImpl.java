// Stand-in for the outside REST client's RestServiceImpl: sends a real HTTP request to the base URL
// in the system property rest.base.url (default http://localhost:8080, read at each call).
package com.huawei.clouddragon.testsouthcbbservice.dorequest;

import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;

import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.StringJoiner;

import org.springframework.web.bind.annotation.RequestMethod;

public class RestServiceImpl {
    private static final HttpClient CLIENT = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build();

    public static RestfulResponse doRequest(String url, RestfulParametes params, RequestMethod method, String body)
            throws ServiceException {
        StringJoiner query = new StringJoiner("&", "?", "").setEmptyValue("");
        params.getParamMap().forEach((key, value) -> query.add(URLEncoder.encode(key, StandardCharsets.UTF_8) + "="
                + URLEncoder.encode(value, StandardCharsets.UTF_8)));
        String baseUrl = System.getProperty("rest.base.url", "http://localhost:8080");
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(baseUrl + url + query)).method(method.name(),
                body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        params.getHeaderMap().forEach(request::header);
        try {
            HttpResponse<String> response = CLIENT.send(request.build(), HttpResponse.BodyHandlers.ofString());
            RestfulResponse restfulResponse = new RestfulResponse();
            restfulResponse.setStatus(response.statusCode());
            restfulResponse.setResponseContent(response.body());
            return restfulResponse;
        } catch (IOException e) {
            throw new ServiceException("Request to " + baseUrl + url + " failed: " + e, e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new ServiceException("Request to " + baseUrl + url + " interrupted.", e);
        }
    }
}
