/*
 * Answers unified-order requests on a local port and checks only the signature and that total_fee
 * is a positive integer; WeChat Pay's real service is remote and also checks the merchant and
 * order fields.
 */
package gateway;

import com.github.wxpay.sdk.WXPayUtil;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

/**
 * 替身：本机上的微信支付统一下单接口。WXPay 的 https 请求都转到这里，所以一个 JVM 只能启动一次
 */
public class WXPayServer {
    public static HttpServer start(String key) throws IOException {
        HttpServer server=HttpServer.create(new InetSocketAddress("127.0.0.1",0),0);
        server.createContext("/pay/unifiedorder",exchange->{
            try {
                Map<String, String> request=WXPayUtil.xmlToMap(new Scanner(exchange.getRequestBody(),"UTF-8").useDelimiter("\\A").next());
                Map<String, String> answer=new HashMap<>();
                answer.put("return_code","SUCCESS");
                answer.put("result_code","FAIL");
                if(!WXPayUtil.isSignatureValid(request,key))
                {
                    answer.put("err_code_des","签名错误");
                }else if(!String.valueOf(request.get("total_fee")).matches("[1-9][0-9]*"))
                {
                    answer.put("err_code_des","total_fee 不是正整数");
                }else {
                    answer.put("result_code","SUCCESS");
                    answer.put("prepay_id","wx"+WXPayUtil.generateNonceStr());
                }
                byte[] body=WXPayUtil.generateSignedXml(answer,key).getBytes("UTF-8");
                exchange.sendResponseHeaders(200,body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            }catch (Exception e)
            {
                throw new IOException(e);
            }
        });
        server.start();
        int port=server.getAddress().getPort();
        URL.setURLStreamHandlerFactory(protocol->"https".equals(protocol)?new URLStreamHandler() {
            protected URLConnection openConnection(URL url) throws IOException {
                return new URL("http","127.0.0.1",port,url.getFile()).openConnection();
            }
        }:null);
        return server;
    }
}
