package com.vallevo.sc;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import server.CityServer;

/** Calls to the server stand-in as another device of the same account would make them, for the account jobs' set-up and checks. */
public final class ServerCalls {

    private ServerCalls() {
    }

    /** Logs the phone in with an SMS code through the server and returns the access token. */
    public static String token(CityServer server, String phone) throws IOException {
        post(server, "xy-venus/app/sms/sendValidate?phone=" + phone, null);
        return post(server, "blade-auth/oauth/token?grant_type=verify_code&phone=" + phone + "&value=" + server.lastSmsCode(phone), null)
                .get("access_token").getAsString();
    }

    /** POSTs to the path with the token, if any, and returns the reply's JSON. */
    public static JsonObject post(CityServer server, String path, String token) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        connection.setRequestMethod("POST");
        if (token != null) {
            connection.setRequestProperty("blade-auth", token);
        }
        try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
