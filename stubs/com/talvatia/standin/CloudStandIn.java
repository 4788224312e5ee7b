// Stands in for the cloud SaaS API (https://cloud.example/): sign-in, shop data, KDS registration, MQTT credentials and messages, log upload, app version.
package com.talvatia.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * HTTPS on 127.0.0.1 (port 443 for the app, whose cloud host names the JVM maps to 127.0.0.1 through
 * stubs/data/hosts). Accounts, shop, areas, tables, stalls and the latest app version come from
 * stubs/data/cloud.json; device keys, sold-out flags, KDS registrations, MQTT messages with their
 * reply states, device states and uploaded logs are kept in memory.
 * <p>
 * Its certificate is made with the JDK's keytool into target/standin/ on first start
 * ({@link #ensureKeys}, or "CloudStandIn keys"); the app's JVM trusts it with
 * -Djavax.net.ssl.trustStore=target/standin/truststore.p12.
 * <p>
 * Tests under Robolectric run it in a JVM of its own through {@link #launch}: the JDK's TLS server
 * picks up the security providers Robolectric installs first (Conscrypt) and fails its handshakes
 * inside the sandbox. Its state is read there through its own entry point /standin/state.
 */
public class CloudStandIn {

    public static final String DEFAULT_DATA = "stubs/data/cloud.json";
    public static final File KEY_DIR = new File("target/standin");
    public static final String STORE_PASSWORD = "standin";
    private static final String[] HOSTS = {"cloud.example", "cloud-uat.example", "cloud-test.example",
            "cloud-xs.example", "cloud-test-xs.example"};

    private final JsonObject data;
    private HttpsServer server;

    /** appSn -> macKey handed out by getTermKey. */
    public final Map<String, String> macKeys = Collections.synchronizedMap(new LinkedHashMap<>());
    /** goodsId -> {sellOutState, saleCopiesLimit}. */
    public final Map<Long, JsonObject> soldOut = Collections.synchronizedMap(new LinkedHashMap<>());
    /** KDS appSn -> what its updateKDSInfo sent. */
    public final Map<String, JsonObject> kdsInfo = Collections.synchronizedMap(new LinkedHashMap<>());
    /** mqttId -> {appSn, message, state: "sent" or "replied"}. */
    public final Map<String, JsonObject> mqttMessages = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Device states sent by batchSaveCashierState. */
    public final List<JsonElement> deviceStates = Collections.synchronizedList(new ArrayList<>());
    /** Uploaded log files: {tmSerialNo, fileName, size}. */
    public final List<JsonObject> uploadedLogs = Collections.synchronizedList(new ArrayList<>());
    /** Tickets of logged-in cashiers: ticket -> cashierId. */
    public final Map<String, String> tickets = Collections.synchronizedMap(new LinkedHashMap<>());

    public CloudStandIn(JsonObject data) {
        this.data = data;
    }

    public static CloudStandIn start(int port) throws Exception {
        return start(port, DEFAULT_DATA);
    }

    public static CloudStandIn start(int port, String dataFile) throws Exception {
        CloudStandIn cloud = new CloudStandIn(StandInHttp.readFile(dataFile));
        cloud.listen(port);
        return cloud;
    }

    public static void main(String[] args) throws Exception {
        if (args.length > 0 && "keys".equals(args[0])) {
            ensureKeys(KEY_DIR);
            return;
        }
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 443;
        start(port, args.length > 1 ? args[1] : DEFAULT_DATA);
        System.out.println("Cloud stand-in on https://127.0.0.1:" + port + "/");
    }

    public void listen(int port) throws Exception {
        ensureKeys(KEY_DIR);
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(new File(KEY_DIR, "cloud.p12"))) {
            ks.load(in, STORE_PASSWORD.toCharArray());
        }
        // The JDK's own TLS, whatever provider the host put first (Robolectric puts Conscrypt there).
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(ks, STORE_PASSWORD.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
        ssl.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        StandInHttp.serve(server, this::handle);
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * Makes the cloud's key pair (cloud.p12) and the trust store holding its certificate
     * (truststore.p12) with keytool, once.
     */
    public static synchronized void ensureKeys(File dir) throws IOException, InterruptedException {
        File keyStore = new File(dir, "cloud.p12");
        File trustStore = new File(dir, "truststore.p12");
        if (keyStore.exists() && trustStore.exists()) {
            return;
        }
        dir.mkdirs();
        keyStore.delete();
        trustStore.delete();
        StringBuilder san = new StringBuilder("SAN=ip:127.0.0.1");
        for (String host : HOSTS) {
            san.append(",dns:").append(host);
        }
        String keytool = new File(new File(java()).getParentFile(), "keytool").getPath();
        File cert = new File(dir, "cloud.cer");
        run(keytool, "-genkeypair", "-alias", "cloud", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=cloud.example", "-ext", san.toString(), "-storetype", "PKCS12",
                "-keystore", keyStore.getPath(), "-storepass", STORE_PASSWORD, "-keypass", STORE_PASSWORD);
        run(keytool, "-exportcert", "-rfc", "-alias", "cloud", "-keystore", keyStore.getPath(), "-storepass", STORE_PASSWORD,
                "-file", cert.getPath());
        // Readable without a password, so the JVM needs no trustStorePassword (with one, a missing
        // file would make it fail on the JDK's own cacerts).
        run(keytool, "-importcert", "-noprompt", "-alias", "cloud", "-file", cert.getPath(), "-storetype", "PKCS12",
                "-keystore", trustStore.getPath(), "-storepass", STORE_PASSWORD,
                "-J-Dkeystore.pkcs12.certProtectionAlgorithm=NONE", "-J-Dkeystore.pkcs12.macAlgorithm=NONE");
    }

    private static void run(String... cmd) throws IOException, InterruptedException {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            throw new IOException(String.join(" ", cmd) + ": " + out);
        }
    }

    // ------------------------------------------------------------------ requests

    private void handle(HttpExchange exchange) throws Exception {
        String path = exchange.getRequestURI().getPath();
        byte[] body = StandInHttp.readBody(exchange);
        if (path.endsWith("file/uploadCashierLogFile.action")) {
            uploadLog(exchange, body);
            return;
        }
        JsonObject req = StandInHttp.jsonBody(body);
        String action = path.substring(path.lastIndexOf('/') + 1);
        // The shop, area, table, stall and version actions answer cloud.json's content as it
        // stands, whatever the request holds; no handler here checks the ticket that login hands
        // out or a MAC made with macKey.
        switch (action) {
            case "getTermKey.action":
                termKey(exchange, req);
                break;
            case "getSaasConfig.action":
                // getSaasConfig answers only after the same cashierId and password check as login,
                // and then always with the same fixed configuration from saasConfig.
                if (account(exchange, req) != null) {
                    StandInHttp.ok(exchange, saasConfig());
                }
                break;
            case "cashierLoginParam.action":
                login(exchange, req);
                break;
            case "getMqttAuthParams.action":
                mqttAuth(exchange, req);
                break;
            case "cashierSyncMerInfo.action":
                StandInHttp.ok(exchange, data.getAsJsonObject("shop"));
                break;
            case "getShopAreaList.action":
                StandInHttp.ok(exchange, data.getAsJsonArray("areas"));
                break;
            case "getTableTermList.action":
                StandInHttp.ok(exchange, data.getAsJsonArray("tables"));
                break;
            case "queryStallList.action":
                StandInHttp.ok(exchange, data.getAsJsonArray("stalls"));
                break;
            case "goodsSellOut.action":
                // Each listed goods id gets the request's sellOutState and saleCopiesLimit as
                // strings, replacing any earlier entry for that id.
                for (JsonElement id : StandInHttp.array(req, "goodsIdList")) {
                    JsonObject state = new JsonObject();
                    state.addProperty("sellOutState", StandInHttp.str(req, "sellOutState"));
                    state.addProperty("saleCopiesLimit", StandInHttp.str(req, "saleCopiesLimit"));
                    soldOut.put(id.getAsLong(), state);
                }
                StandInHttp.ok(exchange, null);
                break;
            case "updateKDSInfo.action":
                updateKdsInfo(req);
                StandInHttp.ok(exchange, null);
                break;
            case "getKdsDeviceInfo.action": {
                JsonObject info = kdsInfo.get(StandInHttp.str(req, "appSn"));
                StandInHttp.ok(exchange, info == null ? new JsonObject() : info);
                break;
            }
            case "updateReplyState.action":
                // Ids that sendMqtt never recorded are skipped without error, and the answer is
                // the same whether or not any id matched.
                for (JsonElement id : StandInHttp.array(req, "mqttIdList")) {
                    JsonObject msg = mqttMessages.get(id.getAsString());
                    if (msg != null) {
                        msg.addProperty("state", "replied");
                    }
                }
                StandInHttp.ok(exchange, null);
                break;
            case "batchSaveCashierState.action":
                for (JsonElement state : StandInHttp.array(req, "data")) {
                    deviceStates.add(state);
                }
                StandInHttp.ok(exchange, null);
                break;
            case "getLastVersion.action":
                StandInHttp.ok(exchange, data.getAsJsonObject("latestVersion"));
                break;
            case "state":
                // The stand-in's own entry point: POST /standin/state gives what it holds.
                StandInHttp.ok(exchange, state());
                break;
            case "mqtt":
                // The stand-in's own entry point: POST /standin/mqtt {"appSn":..,"message":{..}}.
                JsonObject sent = sendMqtt(StandInHttp.str(req, "appSn"), req.getAsJsonObject("message"));
                StandInHttp.ok(exchange, sent);
                break;
            default:
                // An unknown action gives HTTP status 404 with the action named in resultMsg.
                StandInHttp.send(exchange, 404, "{\"resultCode\":\"404\",\"resultMsg\":\"no such action " + action + "\"}");
        }
    }

    private void termKey(HttpExchange exchange, JsonObject req) throws IOException {
        String appSn = StandInHttp.str(req, "appSn");
        if (appSn.isEmpty()) {
            StandInHttp.fail(exchange, "400000", "appSn is required");
            return;
        }
        // One key per appSn for the life of the process: a repeat call for the same appSn gets the
        // first key back, and a new appSn gets 16 upper-case hex digits made from 8 random bytes.
        String key = macKeys.computeIfAbsent(appSn, sn -> {
            byte[] b = new byte[8];
            new SecureRandom().nextBytes(b);
            StringBuilder hex = new StringBuilder();
            for (byte x : b) {
                hex.append(String.format("%02X", x));
            }
            return hex.toString();
        });
        JsonObject rsp = new JsonObject();
        rsp.addProperty("macKey", key);
        StandInHttp.ok(exchange, rsp);
    }

    /**
     * The account whose cashierId and password (lower-case MD5 hex, as the app sends it) match;
     * otherwise the refusal is sent and null returned.
     */
    private JsonObject account(HttpExchange exchange, JsonObject req) throws IOException {
        String cashierId = StandInHttp.str(req, "cashierId");
        String pwd = StandInHttp.str(req, "pwd");
        for (JsonElement e : data.getAsJsonArray("accounts")) {
            JsonObject account = e.getAsJsonObject();
            if (cashierId.equals(StandInHttp.str(account, "cashierId"))
                    && md5(StandInHttp.str(account, "password")).equalsIgnoreCase(pwd)) {
                return account;
            }
        }
        StandInHttp.fail(exchange, "100003", "Wrong account or password");
        return null;
    }

    /**
     * Fixed whatever the account: one group holding one detail, whose remark1 and remark2 are two
     * fixed host URLs.
     */
    private JsonObject saasConfig() {
        JsonObject detail = new JsonObject();
        detail.addProperty("detailType", "06");
        detail.addProperty("remark1", "https://cloud.example");
        detail.addProperty("remark2", "https://cloud-xs.example");
        JsonArray details = new JsonArray();
        details.add(detail);
        JsonObject group = new JsonObject();
        group.addProperty("configType", "01");
        group.add("configDetailList", details);
        JsonArray groups = new JsonArray();
        groups.add(group);
        JsonObject config = new JsonObject();
        config.add("configGroupList", groups);
        return config;
    }

    private void login(HttpExchange exchange, JsonObject req) throws IOException {
        JsonObject account = account(exchange, req);
        if (account == null) {
            return;
        }
        JsonObject shop = data.getAsJsonObject("shop");
        JsonObject user = new JsonObject();
        String ticket = UUID.randomUUID().toString();
        // Every successful login adds a fresh random UUID to tickets; earlier ones for the same
        // cashier stay.
        tickets.put(ticket, StandInHttp.str(account, "cashierId"));
        user.addProperty("ticket", ticket);
        user.addProperty("cashierId", StandInHttp.str(account, "cashierId"));
        user.addProperty("cashierName", StandInHttp.str(account, "cashierName"));
        for (String key : new String[]{"mchntCd", "mchntName", "shopId", "shopName", "shopCode", "address", "termId", "merType"}) {
            if (shop.has(key)) {
                user.add(key, shop.get(key));
            }
        }
        user.addProperty("appSn", StandInHttp.str(req, "appSn"));
        StandInHttp.ok(exchange, user);
    }

    private void updateKdsInfo(JsonObject req) {
        JsonObject info = new JsonObject();
        // Only these five fields are kept, and every call replaces the whole entry for
        // targetBindKdsAppSn, except that a kdsName the request leaves out carries over from the
        // earlier entry.
        for (String key : new String[]{"targetBindKdsAppSn", "ipAddrees", "bindCashierAppSn", "workModel", "kdsName"}) {
            if (req.has(key)) {
                info.add(key, req.get(key));
            }
        }
        JsonObject old = kdsInfo.get(StandInHttp.str(req, "targetBindKdsAppSn"));
        if (old != null && !info.has("kdsName") && old.has("kdsName")) {
            info.add("kdsName", old.get("kdsName"));
        }
        kdsInfo.put(StandInHttp.str(req, "targetBindKdsAppSn"), info);
    }

    // ------------------------------------------------------------------ MQTT

    private JsonObject mqtt() {
        return data.getAsJsonObject("mqtt");
    }

    public static String topic(String appSn) {
        return "talvatia-scte@" + appSn;
    }

    private void mqttAuth(HttpExchange exchange, JsonObject req) throws IOException {
        String appSn = StandInHttp.str(req, "appSn");
        JsonObject credential = new JsonObject();
        credential.addProperty("host", StandInHttp.str(mqtt(), "host"));
        credential.addProperty("port", StandInHttp.str(mqtt(), "port"));
        credential.addProperty("userName", StandInHttp.str(mqtt(), "userName"));
        credential.addProperty("passWord", StandInHttp.str(mqtt(), "passWord"));
        // clientId and topicName derive from appSn alone, so two requests with the same appSn get
        // the same client and topic; the broker fields come straight from cloud.json's mqtt
        // object.
        credential.addProperty("clientId", "talvatia-scte-n@" + appSn);
        credential.addProperty("topicName", topic(appSn));
        String encrypted;
        try {
            encrypted = encryptCredential(credential.toString(), StandInHttp.str(mqtt(), "credentialKey"));
        } catch (GeneralSecurityException e) {
            StandInHttp.fail(exchange, "999999", "cannot encrypt the MQTT credential: " + e.getMessage());
            return;
        }
        JsonObject rsp = new JsonObject();
        rsp.addProperty("mqttType", "1");
        rsp.addProperty("deviceCredential", encrypted);
        StandInHttp.ok(exchange, rsp);
    }

    /**
     * Base64 of 3DES-ECB with PKCS#7 padding (the JDK's PKCS5Padding is the same for 8-byte
     * blocks), as Des3PKCS7.decrypt reads it.
     */
    static String encryptCredential(String json, String key) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "DESede"));
        return Base64.getEncoder().encodeToString(cipher.doFinal(json.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * Publishes one message (QoS 1) on the KDS's topic through the broker of cloud.json, adding
     * mqttId and mqttSendTime, and records it as "sent" until updateReplyState names its mqttId.
     */
    public JsonObject sendMqtt(String appSn, JsonObject message) throws MqttException {
        JsonObject msg = message.deepCopy();
        String mqttId = String.valueOf(System.nanoTime());
        msg.addProperty("mqttId", mqttId);
        msg.addProperty("mqttSendTime", System.currentTimeMillis());
        JsonObject record = new JsonObject();
        record.addProperty("appSn", appSn);
        record.add("message", msg);
        record.addProperty("state", "sent");
        mqttMessages.put(mqttId, record);
        // Each send opens its own client connection, identified by the mqttId, and closes it in
        // the finally once publish returns; the record is stored as sent before connecting, so a
        // failed connect still leaves it in mqttMessages.
        MqttClient client = new MqttClient("tcp://" + StandInHttp.str(mqtt(), "host") + ":" + StandInHttp.str(mqtt(), "port"),
                "talvatia-cloud-standin-" + mqttId, new MemoryPersistence());
        MqttConnectOptions options = new MqttConnectOptions();
        options.setUserName(StandInHttp.str(mqtt(), "userName"));
        options.setPassword(StandInHttp.str(mqtt(), "passWord").toCharArray());
        client.connect(options);
        try {
            MqttMessage mqttMessage = new MqttMessage(msg.toString().getBytes(StandardCharsets.UTF_8));
            mqttMessage.setQos(1);
            client.publish(topic(appSn), mqttMessage);
        } finally {
            client.disconnect();
            client.close();
        }
        return record;
    }

    /**
     * Everything the stand-in keeps, as one JSON object.
     */
    public JsonObject state() {
        JsonObject state = new JsonObject();
        state.add("macKeys", StandInHttp.GSON.toJsonTree(macKeys));
        state.add("soldOut", StandInHttp.GSON.toJsonTree(soldOut));
        state.add("kdsInfo", StandInHttp.GSON.toJsonTree(kdsInfo));
        state.add("mqttMessages", StandInHttp.GSON.toJsonTree(mqttMessages));
        state.add("deviceStates", StandInHttp.GSON.toJsonTree(deviceStates));
        state.add("uploadedLogs", StandInHttp.GSON.toJsonTree(uploadedLogs));
        state.add("tickets", StandInHttp.GSON.toJsonTree(tickets));
        return state;
    }

    public String replyState(String mqttId) {
        JsonObject record = mqttMessages.get(mqttId);
        return record == null ? null : StandInHttp.str(record, "state");
    }

    // ------------------------------------------------------------------ log upload

    private void uploadLog(HttpExchange exchange, byte[] body) throws IOException {
        Map<String, byte[]> parts = StandInHttp.multipart(exchange, body);
        byte[] file = parts.get("file");
        if (file == null) {
            StandInHttp.fail(exchange, "400000", "file is required");
            return;
        }
        JsonObject log = new JsonObject();
        byte[] sn = parts.get("tmSerialNo");
        log.addProperty("tmSerialNo", sn == null ? "" : new String(sn, StandardCharsets.UTF_8));
        byte[] name = parts.get("file.filename");
        log.addProperty("fileName", name == null ? "" : new String(name, StandardCharsets.UTF_8));
        // Only the part's size is kept, not its bytes; a missing tmSerialNo or file.filename part
        // is stored as an empty string.
        log.addProperty("size", file.length);
        uploadedLogs.add(log);
        StandInHttp.ok(exchange, null);
    }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte x : d) {
                hex.append(String.format("%02x", x));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ own JVM

    /**
     * The java that starts the stand-in's JVM (and whose keytool makes its keys): this JVM's, unless
     * -Dstandin.java names another (an emulated JVM can't start a program of its own machine).
     */
    static String java() {
        return System.getProperty("standin.java", new File(System.getProperty("java.home"), "bin/java").getPath());
    }

    /**
     * Starts the cloud stand-in on port in a JVM of its own (same class path) and waits until it
     * listens.
     */
    public static Launched launch(int port) throws Exception {
        ensureKeys(KEY_DIR);
        File log = new File(KEY_DIR, "cloud-" + port + ".log");
        Process process = new ProcessBuilder(java(),
                "-cp", System.getProperty("java.class.path"), CloudStandIn.class.getName(), String.valueOf(port))
                .redirectErrorStream(true).redirectOutput(log).start();
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            if (!process.isAlive()) {
                throw new IOException("cloud stand-in ended: " + new String(java.nio.file.Files.readAllBytes(log.toPath())));
            }
            if (new String(java.nio.file.Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8).contains("Cloud stand-in on")) {
                return new Launched(process, port);
            }
            Thread.sleep(100);
        }
        process.destroy();
        throw new IOException("cloud stand-in did not start");
    }

    /**
     * A cloud stand-in running in its own JVM, reached as https://cloud.example:port/.
     */
    public static class Launched {
        private final Process process;
        private final String base;

        Launched(Process process, int port) {
            this.process = process;
            this.base = "https://cloud.example" + (port == 443 ? "" : ":" + port) + "/standin/";
        }

        private JsonElement call(String action, JsonObject body) throws IOException {
            Request request = new Request.Builder().url(base + action)
                    .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build();
            // A client per call, built while the test runs: one built before the first test (in a
            // @BeforeClass) gets the JDK's TLS, which fails once Robolectric has put Conscrypt first.
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                JsonObject rsp = com.google.gson.JsonParser.parseString(response.body().string()).getAsJsonObject();
                if (!"000000".equals(StandInHttp.str(rsp, "resultCode"))) {
                    throw new IOException(rsp.toString());
                }
                return rsp.get("data");
            }
        }

        public JsonObject state() throws IOException {
            return call("state", new JsonObject()).getAsJsonObject();
        }

        /**
         * Has the cloud publish message to appSn's topic; gives the record with its mqttId.
         */
        public JsonObject sendMqtt(String appSn, JsonObject message) throws IOException {
            JsonObject body = new JsonObject();
            body.addProperty("appSn", appSn);
            body.add("message", message);
            return call("mqtt", body).getAsJsonObject();
        }

        public void stop() throws InterruptedException {
            process.destroy();
            process.waitFor();
        }
    }
}
