// Stands in for the shop's main cashier (POS): its LAN HTTP API on 16868, its websocket push on 9691 and its discovery datagram to the KDS's UDP port 16869.
package com.talvatia.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Listens on 127.0.0.1 only. Shop, product types, products, language data, tables and the starting
 * orders come from stubs/data/pos.json; orders are added while it runs through {@link #addOrder}
 * (or POST /standin/order with the order's JSON), and dish and order states change as the KDS
 * reports them. Each added or changed order is pushed to the connected KDS as {"type":1,...}, and
 * a kitchen ticket for one KDS as {"type":2,...} ({@link #pushTicket}).
 * Discovery datagrams go to 127.0.0.1:16869, never to a broadcast address.
 */
public class PosStandIn {

    public static final String DEFAULT_DATA = "stubs/data/pos.json";
    public static final int HTTP_PORT = 16868;
    public static final int WS_PORT = 9691;
    public static final int DISCOVERY_PORT = 16869;

    private final JsonObject data;
    private HttpServer server;
    private WebSocketPush ws;
    private volatile Thread discovery;

    /** Orders by orderNo_thirdOrderNo, in arrival order. */
    private final Map<String, JsonObject> orders = Collections.synchronizedMap(new LinkedHashMap<>());
    /** KDS appSn -> what its last heartbeat (kdsServerInfo) sent. */
    public final Map<String, JsonObject> kdsSeen = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Pushes made while no KDS held the websocket, handed over by the next notifying heartbeat. */
    private final List<String> missedPushes = Collections.synchronizedList(new ArrayList<>());
    /** Reprints asked by kdsPrintTickt, pickup calls by kdsNotify, msgIds by kdsReceiveMsg. */
    public final List<JsonObject> printRequests = Collections.synchronizedList(new ArrayList<>());
    public final List<JsonObject> notifies = Collections.synchronizedList(new ArrayList<>());
    public final List<String> receivedMsgIds = Collections.synchronizedList(new ArrayList<>());
    /** The POS's own log: one line per request it served (the last 200), handed over by printLog. */
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());

    public PosStandIn(JsonObject data) {
        this.data = data;
        for (JsonElement order : data.getAsJsonArray("orders")) {
            put(order.getAsJsonObject().deepCopy(), true);
        }
    }

    public static PosStandIn start(int port) throws IOException {
        return start(port, WS_PORT, DEFAULT_DATA);
    }

    public static PosStandIn start(int port, int wsPort, String dataFile) throws IOException {
        PosStandIn pos = new PosStandIn(StandInHttp.readFile(dataFile));
        pos.listen(port, wsPort);
        return pos;
    }

    public static void main(String[] args) throws Exception {
        PosStandIn pos = start(HTTP_PORT, WS_PORT, args.length > 0 ? args[0] : DEFAULT_DATA);
        pos.startDiscovery(3000);
        System.out.println("POS stand-in on http://127.0.0.1:" + HTTP_PORT + "/ and ws://127.0.0.1:" + WS_PORT
                + ", discovery to 127.0.0.1:" + DISCOVERY_PORT);
    }

    public void listen(int port, int wsPort) throws IOException {
        ws = new WebSocketPush(wsPort, null);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StandInHttp.serve(server, this::handle);
    }

    public void stop() {
        stopDiscovery();
        if (server != null) {
            server.stop(0);
            server = null;
        }
        if (ws != null) {
            ws.stop();
        }
    }

    public int websocketClients() {
        return ws == null ? 0 : ws.clientCount();
    }

    // ------------------------------------------------------------------ discovery

    /**
     * One HOST_DISCOVERY datagram to 127.0.0.1:16869.
     */
    public void sendDiscovery() throws IOException {
        JsonObject msg = new JsonObject();
        msg.addProperty("msgType", "HOST_DISCOVERY");
        msg.addProperty("hostIp", "127.0.0.1");
        msg.addProperty("hostPort", HTTP_PORT);
        msg.addProperty("appSn", StandInHttp.str(data, "serverAppSn"));
        msg.addProperty("shopId", StandInHttp.str(data, "shopId"));
        msg.addProperty("timestamp", System.currentTimeMillis());
        byte[] buf = msg.toString().getBytes(StandardCharsets.UTF_8);
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.send(new DatagramPacket(buf, buf.length, InetAddress.getLoopbackAddress(), DISCOVERY_PORT));
        }
    }

    public void startDiscovery(long intervalMs) {
        Thread t = new Thread(() -> {
            while (discovery == Thread.currentThread()) {
                try {
                    sendDiscovery();
                    Thread.sleep(intervalMs);
                } catch (InterruptedException e) {
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }, "pos-standin-discovery");
        t.setDaemon(true);
        discovery = t;
        t.start();
    }

    public void stopDiscovery() {
        Thread t = discovery;
        discovery = null;
        if (t != null) {
            t.interrupt();
        }
    }

    // ------------------------------------------------------------------ orders

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String key(JsonObject order) {
        return StandInHttp.str(order, "orderNo") + "_" + StandInHttp.str(order, "thirdOrderNo");
    }

    /**
     * Takes an order (the POS's order JSON with its detailList), stamps its times and pushes it.
     */
    public JsonObject addOrder(String orderJson) {
        JsonObject order = JsonParser.parseString(orderJson).getAsJsonObject();
        put(order, true);
        push(order);
        return order;
    }

    public JsonObject order(String orderNo, String thirdOrderNo) {
        synchronized (orders) {
            for (JsonObject order : orders.values()) {
                String no = StandInHttp.str(order, "orderNo");
                String third = StandInHttp.str(order, "thirdOrderNo");
                if ((!orderNo.isEmpty() && !"0".equals(orderNo) && orderNo.equals(no))
                        || (!thirdOrderNo.isEmpty() && thirdOrderNo.equals(third))) {
                    return order;
                }
            }
        }
        return null;
    }

    private void put(JsonObject order, boolean isNew) {
        String time = now();
        if (isNew) {
            for (String field : new String[]{"crtTm", "payTm", "mealTm"}) {
                if (!order.has(field)) {
                    order.addProperty(field, time);
                }
            }
            for (JsonElement d : details(order)) {
                JsonObject detail = d.getAsJsonObject();
                for (String field : new String[]{"dishCrtTm", "detailCallTm", "dishUpdTm"}) {
                    if (!detail.has(field)) {
                        detail.addProperty(field, time);
                    }
                }
            }
        }
        order.addProperty("recUpdTm", time);
        orders.put(key(order), order);
    }

    private static JsonArray details(JsonObject order) {
        return order.has("detailList") ? order.getAsJsonArray("detailList") : new JsonArray();
    }

    private void push(JsonObject order) {
        JsonObject msg = new JsonObject();
        msg.addProperty("type", 1);
        msg.addProperty("orderNo", StandInHttp.str(order, "orderNo"));
        msg.addProperty("thirdOrderNo", StandInHttp.str(order, "thirdOrderNo"));
        msg.addProperty("orderSt", StandInHttp.str(order, "orderState"));
        if (ws.clientCount() == 0) {
            missedPushes.add(msg.toString());
        }
        ws.push(msg.toString());
    }

    /**
     * Sends a kitchen ticket to one KDS over the websocket, as the POS does for the KDS to print:
     * {"type":2,"kdsSn":..,"msgId":..,"ticketType":0,"printJson":..}.
     */
    public void pushTicket(String kdsSn, String msgId, String printJson) {
        JsonObject msg = new JsonObject();
        msg.addProperty("type", 2);
        msg.addProperty("kdsSn", kdsSn);
        msg.addProperty("msgId", msgId);
        msg.addProperty("ticketType", 0);
        msg.addProperty("printJson", printJson);
        ws.push(msg.toString());
    }

    /**
     * Copies the counts the KDS reports onto the order's dishes (matched by detailNo, else
     * thirdDetailNo); a dish whose completed count reaches its number is finished.
     */
    private void applyDishCounts(JsonObject order, JsonArray operations) {
        String time = now();
        for (JsonElement o : operations) {
            JsonObject op = o.getAsJsonObject();
            String detailNo = StandInHttp.str(op, "detailNo");
            String thirdDetailNo = StandInHttp.str(op, "thirdDetailNo");
            for (JsonElement d : details(order)) {
                JsonObject detail = d.getAsJsonObject();
                boolean match = !detailNo.isEmpty() && !"0".equals(detailNo)
                        ? detailNo.equals(StandInHttp.str(detail, "detailNo"))
                        : !thirdDetailNo.isEmpty() && thirdDetailNo.equals(StandInHttp.str(detail, "thirdDetailNo"));
                if (!match) {
                    continue;
                }
                for (String count : new String[]{"dishStartCount", "dishPeiCount", "dishWaitMakeCount",
                        "dishWaitTranferCount", "dishCompleteCount"}) {
                    if (op.has(count)) {
                        detail.add(count, op.get(count));
                    }
                }
                boolean finished = detail.get("dishCompleteCount").getAsDouble() >= detail.get("goodsNumber").getAsDouble();
                detail.addProperty("dishHasFinish", finished ? "1" : "0");
                if (finished) {
                    detail.addProperty("dishFinishTm", time);
                } else {
                    detail.remove("dishFinishTm");
                }
                detail.addProperty("dishUpdTm", time);
            }
        }
    }

    // ------------------------------------------------------------------ requests

    private void handle(HttpExchange exchange) throws Exception {
        String path = exchange.getRequestURI().getPath();
        JsonObject req = StandInHttp.jsonBody(StandInHttp.readBody(exchange));
        String action = path.substring(path.lastIndexOf('/') + 1);
        String orderNo = StandInHttp.str(req, "orderNo");
        String thirdOrderNo = StandInHttp.str(req, "thirdOrderNo");
        synchronized (log) {
            log.add(now() + " " + action + " from " + StandInHttp.str(req, "appSn") + " " + orderNo + " " + thirdOrderNo);
            if (log.size() > 200) {
                log.remove(0);
            }
        }
        switch (action) {
            case "kdsServerInfo.action":
                serverInfo(exchange, req);
                return;
            case "getKDSOrderList.action": {
                JsonArray list = new JsonArray();
                List<String> wanted = new ArrayList<>();
                for (JsonElement no : StandInHttp.array(req, "orderNos")) {
                    wanted.add(no.getAsString());
                }
                synchronized (orders) {
                    for (JsonObject order : orders.values()) {
                        if (wanted.isEmpty() || wanted.contains(StandInHttp.str(order, "orderNo"))
                                || wanted.contains(StandInHttp.str(order, "thirdOrderNo"))) {
                            list.add(order);
                        }
                    }
                }
                StandInHttp.ok(exchange, list);
                return;
            }
            case "updateBacthKDSDishFinishState.action": {
                JsonArray changed = new JsonArray();
                for (JsonElement o : StandInHttp.array(req, "operateList")) {
                    JsonObject op = o.getAsJsonObject();
                    JsonObject order = order(StandInHttp.str(op, "orderNo"), StandInHttp.str(op, "thirdOrderNo"));
                    if (order != null) {
                        applyDishCounts(order, StandInHttp.array(op, "dishOperateList"));
                        put(order, false);
                        push(order);
                        changed.add(order);
                    }
                }
                StandInHttp.ok(exchange, changed);
                return;
            }
            case "loadProductTypeList.action":
                StandInHttp.ok(exchange, data.getAsJsonArray("productTypes"));
                return;
            case "loadProductList.action":
                StandInHttp.ok(exchange, data.getAsJsonArray("products"));
                return;
            case "loadLanguageData.action":
                StandInHttp.ok(exchange, data.getAsJsonArray("languages"));
                return;
            case "loadTableTermStateList.action":
                StandInHttp.ok(exchange, tableStates());
                return;
            case "printLog.action": {
                JsonObject posLog = new JsonObject();
                synchronized (log) {
                    posLog.addProperty("log", String.join("\n", log));
                }
                StandInHttp.ok(exchange, posLog);
                return;
            }
            case "kdsReceiveMsg.action":
                receivedMsgIds.add(StandInHttp.str(req, "msgId"));
                StandInHttp.ok(exchange, null);
                return;
            case "order":
                // The stand-in's own entry point: POST /standin/order with an order's JSON.
                StandInHttp.ok(exchange, addOrder(req.toString()));
                return;
            default:
                break;
        }
        // The rest act on one order.
        JsonObject order = order(orderNo, thirdOrderNo);
        if (order == null) {
            StandInHttp.fail(exchange, "300006", "Order " + orderNo + " " + thirdOrderNo + " does not exist");
            return;
        }
        switch (action) {
            case "queryKDSOrderByNo.action":
            case "changeKDSOrderState.action":
                break;
            case "updateKDSDishFinishState.action":
            case "cancelKDSDishStatus.action":
                applyDishCounts(order, StandInHttp.array(req, "dishOperateList"));
                put(order, false);
                push(order);
                break;
            case "completeKDSOrder.action":
                for (JsonElement d : details(order)) {
                    JsonObject detail = d.getAsJsonObject();
                    detail.add("dishCompleteCount", detail.get("goodsNumber"));
                    for (String count : new String[]{"dishPeiCount", "dishWaitMakeCount", "dishWaitTranferCount"}) {
                        detail.addProperty(count, 0);
                    }
                    detail.addProperty("dishHasFinish", "1");
                }
                order.addProperty("orderState", "05");
                put(order, false);
                push(order);
                break;
            case "kdsChangeDishCount.action":
                for (JsonElement d : details(order)) {
                    JsonObject detail = d.getAsJsonObject();
                    if (StandInHttp.str(req, "detailNo").equals(StandInHttp.str(detail, "detailNo"))
                            || (!StandInHttp.str(req, "thirdDetailNo").isEmpty()
                            && StandInHttp.str(req, "thirdDetailNo").equals(StandInHttp.str(detail, "thirdDetailNo")))) {
                        detail.add("goodsNumber", req.get("goodsCount"));
                    }
                }
                put(order, false);
                push(order);
                break;
            case "kdsPrintTickt.action":
                printRequests.add(req);
                break;
            case "kdsNotify.action":
                notifies.add(req);
                StandInHttp.ok(exchange, null);
                return;
            default:
                StandInHttp.send(exchange, 404, "{\"resultCode\":\"404\",\"resultMsg\":\"no such action " + action + "\"}");
                return;
        }
        StandInHttp.ok(exchange, order);
    }

    private void serverInfo(HttpExchange exchange, JsonObject req) throws IOException {
        String appSn = StandInHttp.str(req, "appSn");
        JsonObject seen = new JsonObject();
        seen.addProperty("ip", StandInHttp.str(req, "ip"));
        seen.addProperty("workModel", StandInHttp.str(req, "workModel"));
        seen.addProperty("showProductInfo", StandInHttp.str(req, "showProductInfo"));
        seen.addProperty("lastSeen", now());
        kdsSeen.put(appSn, seen);

        JsonObject info = new JsonObject();
        for (String key : new String[]{"shopId", "mchntCd", "serverAppSn", "serverTermId", "busiModel"}) {
            info.addProperty(key, StandInHttp.str(data, key));
        }
        info.addProperty("mainCashier", "1");
        info.addProperty("serverIp", "127.0.0.1");
        JsonArray configs = data.has("kdsConfigs") ? data.getAsJsonArray("kdsConfigs").deepCopy() : new JsonArray();
        synchronized (kdsSeen) {
            for (Map.Entry<String, JsonObject> kds : kdsSeen.entrySet()) {
                if (!StandInHttp.str(kds.getValue(), "workModel").isEmpty()) {
                    JsonObject config = new JsonObject();
                    config.addProperty("kdsSn", kds.getKey());
                    config.addProperty("tmReserve1", StandInHttp.str(kds.getValue(), "workModel"));
                    configs.add(config);
                }
            }
        }
        info.add("kdsConfigs", configs);
        JsonArray msgList = new JsonArray();
        if ("1".equals(StandInHttp.str(req, "msgFLag"))) {
            synchronized (missedPushes) {
                for (String msg : missedPushes) {
                    msgList.add(JsonParser.parseString(msg));
                }
                missedPushes.clear();
            }
        }
        info.add("msgList", msgList);
        JsonObject extra = new JsonObject();
        extra.addProperty("version", StandInHttp.str(data, "version"));
        extra.addProperty("systemType", StandInHttp.str(data, "systemType"));
        StandInHttp.reply(exchange, "000000", "success", info, extra);
    }

    /**
     * The tables with the open order (not finished "05"/"06" nor cancelled "00"/"99") seated at each.
     */
    private JsonArray tableStates() {
        JsonArray tables = new JsonArray();
        for (JsonElement t : data.getAsJsonArray("tables")) {
            JsonObject table = t.getAsJsonObject().deepCopy();
            table.addProperty("tableState", "0");
            synchronized (orders) {
                for (JsonObject order : orders.values()) {
                    String state = StandInHttp.str(order, "orderState");
                    if (StandInHttp.str(table, "termId").equals(StandInHttp.str(order, "tableTalvatiaId"))
                            && !"05".equals(state) && !"06".equals(state) && !"00".equals(state) && !"99".equals(state)) {
                        table.addProperty("tableState", "1");
                        table.add("orderNo", order.get("orderNo"));
                        table.addProperty("thirdOrderNo", StandInHttp.str(order, "thirdOrderNo"));
                    }
                }
            }
            tables.add(table);
        }
        return tables;
    }
}
