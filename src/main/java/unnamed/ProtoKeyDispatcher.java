/*
 * Gathers unrelated helpers in one class. Static methods create and complete Task objects, send
 * one HTTP request over HttpURLConnection, read JSON string arrays and set up a CsiReporter.
 * Instance methods implement many interfaces, and the final int kind picks which branch a
 * switching method takes. The shared static instances each carry one kind number, and a number
 * with no case label in a method falls to that method's default branch. The instances hold no
 * state besides kind, and process and parseParameters ignore it entirely.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.text.TextUtils;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.spec.ECPoint;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.Cipher;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ProtoKeyDispatcher implements KeyParser, KeySerializer, PrimitiveFactory, ParametersParser, ParametersSerializer, Releasable, Stoppable, FailureListener, HandlerFactory, KeyManagerMarker {
    /**
     * One shared instance per kind number, each matching a case label in at least one switch
     * below: 10 selects close() in release, 19 and 20 select serializeParameters branches, 21
     * serializeKey, 25 parseKey and 18 createPrimitive, while numbers with no case anywhere (such
     * as 22 or 27) always take the default branches.
     */
    public static final ProtoKeyDispatcher kindTen = new ProtoKeyDispatcher(10);
    public static final ProtoKeyDispatcher kindEleven = new ProtoKeyDispatcher(11);
    public static final ProtoKeyDispatcher kindTwelve = new ProtoKeyDispatcher(12);
    public static final ProtoKeyDispatcher kindThirteen = new ProtoKeyDispatcher(13);
    public static final ProtoKeyDispatcher kindFifteen = new ProtoKeyDispatcher(15);
    public static final ProtoKeyDispatcher kindSixteen = new ProtoKeyDispatcher(16);
    public static final ProtoKeyDispatcher kindEighteen = new ProtoKeyDispatcher(18);
    public static final ProtoKeyDispatcher kindNineteen = new ProtoKeyDispatcher(19);
    public static final ProtoKeyDispatcher kindTwenty = new ProtoKeyDispatcher(20);
    public static final ProtoKeyDispatcher kindTwentyOne = new ProtoKeyDispatcher(21);
    public static final ProtoKeyDispatcher kindTwentyTwo = new ProtoKeyDispatcher(22);
    public static final ProtoKeyDispatcher kindTwentyThree = new ProtoKeyDispatcher(23);
    public static final ProtoKeyDispatcher kindTwentyFour = new ProtoKeyDispatcher(24);
    public static final ProtoKeyDispatcher kindTwentyFive = new ProtoKeyDispatcher(25);
    public static final ProtoKeyDispatcher kindTwentySix = new ProtoKeyDispatcher(26);
    public static final ProtoKeyDispatcher kindTwentySeven = new ProtoKeyDispatcher(27);

    // Selects which behaviour the shared interface methods perform
    public final int kind;

    // Always uses kind 29, whatever is passed
    public ProtoKeyDispatcher(DefaultConstructorMarker marker, int i) {
        this.kind = 29;
    }

    /**
     * Stores the selector without any range check, so an unknown value is accepted here and simply
     * routes every switch to its default branch.
     */
    public ProtoKeyDispatcher(int i) {
        this.kind = i;
    }

    /**
     * Runs the callable on the executor and returns the task of a fresh completion source. A null
     * executor fails fast with a NullPointerException. If execute() itself throws, for example on
     * rejection, the error is stored on the task instead of propagating.
     */
    public static Task submit(Callable callable, Executor executor) {
        Objects.requireNonNull(executor);
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource(16);
        try {
            // The runnable receives the completion source whose task is returned below, so the
            // callable's outcome is reported through that same task.
            executor.execute(new CallableRunnable(callable, 27, taskCompletionSource));
        } catch (Exception e) {
            taskCompletionSource.setError(new ErrorWrapper(e));
        }
        return taskCompletionSource.task;
    }

    /**
     * Completes a new task with the given error while holding the task's lock, wakes any threads
     * waiting on that lock, then runs completion notification before the lock is released. The
     * logging branch that returns null runs only if the task already reports completed at this
     * point.
     */
    public static Task forException(Exception exception) {
        Task task = new Task();
        synchronized (task.lock) {
            if (!task.completed) {
                task.completed = true;
                task.error = exception;
                task.lock.notifyAll();
                task.notifyCompletion();
                return task;
            }
        }
        ErrorLog.logError("Cannot set the error on a completed task.");
        return null;
    }

    /**
     * Null and Boolean results reuse shared tasks, so forResult(true) returns Task.TRUE_RESULT on
     * every call and callers must not expect a distinct task for those values. Any other value
     * gets a new task completed through trySetResult; if trySetResult reports failure, the method
     * logs and returns null.
     */
    public static Task forResult(Object obj) {
        if (obj == null) {
            return Task.NULL_RESULT;
        } else if (obj instanceof Boolean) {
            return (Boolean) obj ? Task.TRUE_RESULT : Task.FALSE_RESULT;
        }
        Task task = new Task();
        if (task.trySetResult(obj)) {
            return task;
        } else {
            ErrorLog.logError("Cannot set the result of a completed task.");
            return null;
        }
    }

    /**
     * Sends one request and wraps the reply in an HttpResponse. A reply with a body keeps the
     * connection open inside ResponseBodyStream, so the caller's reading of that stream owns the
     * connection from then on; body-less replies disconnect before returning.
     */
    public static HttpResponse performRequest(Request request, Map additionalHeaders) throws IOException {
        String url = request.url;
        HashMap<String, String> headers = new HashMap<>();
        // Request headers are put after the extra ones, so when both maps share a name the
        // request's own value wins.
        headers.putAll(additionalHeaders);
        headers.putAll(request.getHeaders());
        URL parsedUrl = new URL(url);
        HttpURLConnection connection = (HttpURLConnection) parsedUrl.openConnection();
        connection.setInstanceFollowRedirects(HttpURLConnection.getFollowRedirects());
        // The retry policy's current timeout bounds both connecting and each read, so a policy
        // that grows its timeout between attempts lengthens both waits.
        int timeoutMs = request.retryPolicy.currentTimeoutMs;
        connection.setConnectTimeout(timeoutMs);
        connection.setReadTimeout(timeoutMs);
        // Stays 0 until a streaming response is about to be returned; the catch block reads it to
        // decide whether the connection is still this method's to disconnect.
        int keepConnectionOpen = 0;
        connection.setUseCaches(false);
        connection.setDoInput(true);
        HttpResponse response;
        try {
            for (String name : headers.keySet()) {
                connection.setRequestProperty(name, headers.get(name));
            }
            // Only method code 0 maps to GET; every other value is sent as POST, with a body only
            // when getBody returns non-null.
            if (request.method != 0) {
                connection.setRequestMethod("POST");
                byte[] body = request.getBody();
                if (body != null) {
                    connection.setDoOutput(true);
                    // A Content-Type supplied through either header map is kept; the form-encoded
                    // default is set only when no such property was given.
                    if (!connection.getRequestProperties().containsKey("Content-Type")) {
                        connection.setRequestProperty("Content-Type",
                                "application/x-www-form-urlencoded; charset=UTF-8");
                    }
                    // The body is written once and its stream closed before getResponseCode, which
                    // is where the request is completed and the status line read.
                    OutputStream stream = new DataOutputStream(connection.getOutputStream());
                    stream.write(body);
                    stream.close();
                }
            } else {
                connection.setRequestMethod("GET");
            }
            int responseCode = connection.getResponseCode();
            // getResponseCode returns -1 when no valid status can be read from the reply, so that
            // case is turned into an I/O failure rather than a response.
            if (responseCode == -1) {
                throw new IOException("Could not retrieve response code from HttpUrlConnection.");
            }
            // Informational 1xx, 204 No Content and 304 Not Modified carry no body. For example,
            // 200 takes this streaming branch with the server's content length, while 204 falls
            // through to the body-less response with length -1 and a null stream.
            if ((responseCode < 100 || responseCode >= 200) && responseCode != HttpURLConnection.HTTP_NO_CONTENT
                    && responseCode != HttpURLConnection.HTTP_NOT_MODIFIED) {
                // The response has a body; its stream takes over the open connection
                keepConnectionOpen = 1;
                return new HttpResponse(responseCode, toHeaderList(connection.getHeaderFields()), connection.getContentLength(),
                        new ResponseBodyStream(connection));
            }
            response = new HttpResponse(responseCode, toHeaderList(connection.getHeaderFields()), -1, null);
        } catch (Throwable e) {
            if (keepConnectionOpen == 0) {
                connection.disconnect();
            }
            throw e;
        }
        // Reached only for body-less responses, which need nothing more from the connection.
        connection.disconnect();
        return response;
    }

    /**
     * Returns an unmodifiable list of the strings under key, in array order, or null when the key
     * is absent or its value is not an array, because optJSONArray gives null then. An empty array
     * gives an empty list, not null. An element that getString rejects makes the whole call throw
     * JSONException.
     */
    public static final List<String> readStringArray(String key, JSONObject jsonObject) throws JSONException {
        JSONArray array = jsonObject.optJSONArray(key);
        if (array != null) {
            ArrayList<String> list = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
            return Collections.unmodifiableList(list);
        }
        return null;
    }

    /**
     * Copies context, afmaVersion, csiUrl and params from the configuration into the reporter,
     * after checking that context is non-null and afmaVersion is non-empty. If either check fails,
     * it logs a warning and returns before touching the reporter. It then sets up optional file
     * logging, queues a background task on the reporter and registers merge rules for three
     * parameter names.
     */
    public static final void configure(CsiReporter csiReporter, CsiConfiguration csiConfiguration) {
        Context context = csiConfiguration.context;
        String afmaVersion = csiConfiguration.afmaVersion;
        if (context == null) {
            WarningLog.logWarning("Context can't be null. Please set up context in CsiConfiguration.");
            return;
        }
        if (TextUtils.isEmpty(afmaVersion)) {
            WarningLog.logWarning("AfmaVersion can't be null or empty. Please set up afmaVersion in CsiConfiguration.");
            return;
        }
        String csiUrl = csiConfiguration.csiUrl;
        LinkedHashMap<String, String> params = csiConfiguration.params;
        csiReporter.context = context;
        csiReporter.afmaVersion = afmaVersion;
        csiReporter.csiUrl = csiUrl;
        // A fresh AtomicBoolean replaces whatever the reporter held before, so the flag read here
        // decides file logging for this configuration only.
        AtomicBoolean fileLoggingEnabled = new AtomicBoolean(false);
        csiReporter.fileLoggingEnabled = fileLoggingEnabled;
        fileLoggingEnabled.set(CsiFlags.WRITE_TO_FILE.get());
        if (csiReporter.fileLoggingEnabled.get()) {
            // The log file sits at the external storage root. If getExternalStorageDirectory
            // returns null, logFile keeps its previous value.
            File externalStorageDirectory = Environment.getExternalStorageDirectory();
            if (externalStorageDirectory != null) {
                csiReporter.logFile = new File(new File(externalStorageDirectory, "sdk_csi_data.txt").getPath());
            }
        }
        // Each entry is put into defaultParams individually, so keys already present there and
        // absent from params are not removed.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            csiReporter.defaultParams.put(entry.getKey(), entry.getValue());
        }
        // Runs on the shared default executor, so configure returns without waiting for that task
        // to finish.
        BackgroundExecutors.DEFAULT.execute(new ReporterRunnable(15, csiReporter));
        HashMap<String, ParamMergeRule> paramMergeRules = csiReporter.paramMergeRules;
        // action and ad_format use KEEP_FIRST and e uses APPEND; parameter names not registered
        // here get no entry in paramMergeRules.
        ParamMergeRule keepFirst = ParamMergeRule.KEEP_FIRST;
        paramMergeRules.put("action", keepFirst);
        paramMergeRules.put("ad_format", keepFirst);
        paramMergeRules.put("e", ParamMergeRule.APPEND);
    }

    @Override
    public void onFailure(Throwable th) {
    }

    /**
     * Flattens a multi-valued header map into one pair per value, in the map's iteration order.
     * For example, {Set-Cookie: [a, b]} yields two pairs with the same name. The null key, which
     * HttpURLConnection uses for the status line, is skipped. The initial capacity is the key
     * count, so multi-valued headers just make the list grow.
     */
    public static ArrayList toHeaderList(Map<String, List<String>> map) {
        ArrayList arrayList = new ArrayList(map.size());
        for (Map.Entry<String, List<String>> entry : map.entrySet()) {
            if (entry.getKey() != null) {
                for (String value : entry.getValue()) {
                    arrayList.add(new HeaderPair(entry.getKey(), value));
                }
            }
        }
        return arrayList;
    }

    /**
     * Queues the job to run against the given task on the executor, reporting through the
     * completion source. As in submit, a throw from execute() is stored as the source's error
     * instead of propagating to the caller.
     */
    public static final void scheduleContinuation(TaskCompletionSource taskCompletionSource, Job job, Task task, Executor executor) {
        try {
            executor.execute(new CompletionRunnable(job, task, taskCompletionSource, 0));
        } catch (Exception e) {
            taskCompletionSource.setError(new ErrorWrapper(e));
        }
    }

    @Override
    public void release(Object obj) {
        switch (this.kind) {
            case 10:
                ((ClosableResource) obj).close();
                return;
            case 11:
                ((DismissibleItem) obj).dismiss();
                return;
            case 12:
                ((CancellableItem) obj).cancel();
                return;
            case 13:
                ((SessionHolder) obj).finishSession();
                return;
            case 15:
                ((RecyclableItem) obj).recycle();
                return;
            case 16:
                ((ShutdownTarget) obj).shutdown();
                return;
            default:
                ((DisposableResource) obj).dispose();
                return;
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 3:
                return "NULL_VALUE";
            default:
                return super.toString();
        }
    }

    @Override
    public void process(Object obj) {
        ((DrainableItem) obj).drain();
    }

    @Override
    public KeyParameters parseParameters(KeyTemplate keyTemplate) throws GeneralSecurityException {
        RsaSsaPkcs1ParamsProto rsaSsaPkcs1ParamsProto;
        String typeUrl = (String) keyTemplate.second;
        if (!typeUrl.equals("type.googleapis.com/google.crypto.tink.RsaSsaPkcs1PrivateKey")) {
            WarningLog.logWarning("Wrong type URL in call to RsaSsaPkcs1ProtoSerialization.parseParameters: " + typeUrl);
            return null;
        }
        try {
            ByteString value = (ByteString) keyTemplate.first;
            rsaSsaPkcs1ParamsProto = RsaSsaPkcs1ParamsProto.parseFrom(value, ExtensionRegistryLite.getEmptyRegistry());
        } catch (InvalidProtocolBufferException e) {
            throw new GeneralSecurityException("Parsing RsaSsaPkcs1Parameters failed: ", e);
        }
        RsaSsaPkcs1ParamsBuilder rsaSsaPkcs1ParamsBuilder = new RsaSsaPkcs1ParamsBuilder();
        rsaSsaPkcs1ParamsBuilder.hashType = (HashTypeEnum) RsaSsaPkcs1Serialization.hashConverter.fromProto(rsaSsaPkcs1ParamsProto.getParams().getHashType());
        // The sign argument 1 reads the bytes as unsigned big-endian, so {0x01, 0x00, 0x01}
        // becomes 65537, and a high first bit never makes the exponent negative.
        rsaSsaPkcs1ParamsBuilder.publicExponent = new BigInteger(1, rsaSsaPkcs1ParamsProto.getPublicExponent().toByteArray());
        rsaSsaPkcs1ParamsBuilder.setModulusSizeBits(rsaSsaPkcs1ParamsProto.getModulusSizeInBits());
        rsaSsaPkcs1ParamsBuilder.variant = RsaSsaPkcs1Serialization.variantFromProto((OutputPrefixType) keyTemplate.third);
        return rsaSsaPkcs1ParamsBuilder.build();
    }

    @Override
    public KeyTemplate serializeParameters(KeyParameters keyParameters) throws GeneralSecurityException {
        switch (this.kind) {
            case 19: {
                KmsEnvelopeAeadParameters kmsEnvelopeAeadParameters = (KmsEnvelopeAeadParameters) keyParameters;
                KmsEnvelopeAeadVariant kmsEnvelopeAeadVariant = kmsEnvelopeAeadParameters.variant;
                // Only the TINK and NO_PREFIX variants map to a prefix (TINK and RAW
                // respectively); any other variant leaves null and reaches the throw below.
                OutputPrefixType outputPrefixType = KmsEnvelopeAeadVariant.TINK == kmsEnvelopeAeadVariant ? OutputPrefixType.TINK : KmsEnvelopeAeadVariant.NO_PREFIX == kmsEnvelopeAeadVariant ? OutputPrefixType.RAW : null;
                if (outputPrefixType != null) {
                    return KeyTemplate.create("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey", outputPrefixType, KmsEnvelopeAeadSerialization.toFormatProto(kmsEnvelopeAeadParameters).toByteString());
                }
                throw new GeneralSecurityException("Unable to serialize variant: " + kmsEnvelopeAeadVariant);
            }
            case 20: {
                AesEaxParameters aesEaxParameters = (AesEaxParameters) keyParameters;
                OutputPrefixType outputPrefixType = AesEaxSerialization.outputPrefixOf(aesEaxParameters.variant);
                ProtoBuilder formatBuilder = AesEaxKeyFormatProto.newBuilder();
                ProtoBuilder paramsBuilder = AesEaxParamsProto.newBuilder();
                int ivSize = aesEaxParameters.ivSizeBytes;
                // Each direct write to builder.instance is preceded by copyOnWrite, which the
                // protobuf-lite builder needs so that a message already returned by build() is not
                // changed by later setters.
                paramsBuilder.copyOnWrite();
                ((AesEaxParamsProto) paramsBuilder.instance).setIvSize(ivSize);
                // The params message, carrying only the IV size, is built first and nested into
                // the format, which also records the key size in bytes, for example 16 for a
                // 128-bit key.
                AesEaxParamsProto aesEaxParamsProto = (AesEaxParamsProto) paramsBuilder.build();
                formatBuilder.copyOnWrite();
                ((AesEaxKeyFormatProto) formatBuilder.instance).setParams(aesEaxParamsProto);
                int keySize = aesEaxParameters.keySizeBytes;
                formatBuilder.copyOnWrite();
                ((AesEaxKeyFormatProto) formatBuilder.instance).setKeySize(keySize);
                return KeyTemplate.create("type.googleapis.com/google.crypto.tink.AesEaxKey", outputPrefixType, formatBuilder.build().toByteString());
            }
            default: {
                // Default branch: an empty default format message is used, so only the output
                // prefix derived from the variant differs between templates.
                XChaCha20Poly1305Parameters xChaCha20Poly1305Parameters = (XChaCha20Poly1305Parameters) keyParameters;
                return KeyTemplate.create("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key", XChaCha20Poly1305Serialization.outputPrefixOf(xChaCha20Poly1305Parameters.variant), XChaCha20Poly1305KeyFormatProto.getDefaultInstance().toByteString());
            }
        }
    }

    @Override
    public Key parseKey(KeysetEntry keysetEntry) throws GeneralSecurityException {
        Key key = null;
        switch (this.kind) {
            case 25: {
                String typeUrl = keysetEntry.typeUrl;
                if (!typeUrl.equals("type.googleapis.com/google.crypto.tink.EcdsaPublicKey")) {
                    WarningLog.logWarning("Wrong type URL in call to EcdsaProtoSerialization.parsePublicKey: " + typeUrl);
                } else {
                    try {
                        ByteString value = keysetEntry.value;
                        EcdsaPublicKeyProto ecdsaPublicKeyProto = EcdsaPublicKeyProto.parseFrom(value, ExtensionRegistryLite.getEmptyRegistry());
                        if (ecdsaPublicKeyProto.getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        EcdsaParamsBuilder ecdsaParamsBuilder = new EcdsaParamsBuilder(6);
                        ecdsaParamsBuilder.curveType = EcdsaSerialization.curveFromProto(ecdsaPublicKeyProto.getParams().getCurve());
                        ecdsaParamsBuilder.hashType = EcdsaSerialization.hashFromProto(ecdsaPublicKeyProto.getParams().getHashType());
                        ecdsaParamsBuilder.signatureEncoding = EcdsaSerialization.encodingFromProto(ecdsaPublicKeyProto.getParams().getEncoding());
                        ecdsaParamsBuilder.variant = EcdsaSerialization.variantFromProto(keysetEntry.outputPrefixType);
                        EcdsaParameters ecdsaParameters = ecdsaParamsBuilder.build();
                        // KeyTemplate serves here as a three-slot holder for the parameters, the
                        // public point and the id requirement, and the result of its build() is
                        // returned as the key.
                        KeyTemplate keyTemplate = new KeyTemplate();
                        keyTemplate.first = ecdsaParameters;
                        // Both coordinates are read as unsigned big-endian, so a leading 0x00 byte
                        // does not change the value and a high first bit does not make a
                        // coordinate negative.
                        keyTemplate.second = new ECPoint(new BigInteger(1, ecdsaPublicKeyProto.getX().toByteArray()), new BigInteger(1, ecdsaPublicKeyProto.getY().toByteArray()));
                        keyTemplate.third = keysetEntry.idRequirement;
                        key = keyTemplate.build();
                    } catch (InvalidProtocolBufferException | IllegalArgumentException unused) {
                        ErrorLog.logWarning("Parsing EcdsaPublicKey failed");
                    }
                }
                break;
            }
            default: {
                String typeUrl = keysetEntry.typeUrl;
                if (!typeUrl.equals("type.googleapis.com/google.crypto.tink.RsaSsaPssPrivateKey")) {
                    WarningLog.logWarning("Wrong type URL in call to RsaSsaPssProtoSerialization.parsePrivateKey: " + typeUrl);
                } else {
                    try {
                        ByteString value = keysetEntry.value;
                        RsaSsaPssPrivateKeyProto rsaSsaPssPrivateKeyProto = RsaSsaPssPrivateKeyProto.parseFrom(value, ExtensionRegistryLite.getEmptyRegistry());
                        if (rsaSsaPssPrivateKeyProto.getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        // The nested public key has its own version field, checked separately, so
                        // a private key at version 0 with a public key at a different version
                        // still throws.
                        RsaSsaPssPublicKeyProto rsaSsaPssPublicKeyProto = rsaSsaPssPrivateKeyProto.getPublicKey();
                        if (rsaSsaPssPublicKeyProto.getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        BigInteger modulus = new BigInteger(1, rsaSsaPssPublicKeyProto.getModulus().toByteArray());
                        // The size comes from the actual modulus rather than its byte count: a
                        // 2048-bit modulus stored as 257 bytes with a leading zero still gives
                        // bitLength 2048.
                        int modulusSizeBits = modulus.bitLength();
                        BigInteger publicExponent = new BigInteger(1, rsaSsaPssPublicKeyProto.getPublicExponent().toByteArray());
                        RsaSsaPssParamsBuilder rsaSsaPssParamsBuilder = new RsaSsaPssParamsBuilder();
                        EnumConverter hashConverter = RsaSsaPssSerialization.hashConverter;
                        // The same converter maps both the signature hash and the MGF1 hash, so
                        // the two are read independently and may differ.
                        rsaSsaPssParamsBuilder.sigHashType = (RsaSsaPssHashType) hashConverter.fromProto(rsaSsaPssPublicKeyProto.getParams().getSigHash());
                        rsaSsaPssParamsBuilder.mgf1HashType = (RsaSsaPssHashType) hashConverter.fromProto(rsaSsaPssPublicKeyProto.getParams().getMgf1Hash());
                        rsaSsaPssParamsBuilder.publicExponent = publicExponent;
                        rsaSsaPssParamsBuilder.setModulusSizeBits(modulusSizeBits);
                        rsaSsaPssParamsBuilder.setSaltLengthBytes(rsaSsaPssPublicKeyProto.getParams().getSaltLength());
                        rsaSsaPssParamsBuilder.variant = RsaSsaPssSerialization.variantFromProto(keysetEntry.outputPrefixType);
                        RsaSsaPssParameters rsaSsaPssParameters = rsaSsaPssParamsBuilder.build();
                        RsaSsaPssPublicKeyBuilder rsaSsaPssPublicKeyBuilder = new RsaSsaPssPublicKeyBuilder(4);
                        rsaSsaPssPublicKeyBuilder.parameters = rsaSsaPssParameters;
                        rsaSsaPssPublicKeyBuilder.modulus = modulus;
                        rsaSsaPssPublicKeyBuilder.idRequirement = keysetEntry.idRequirement;
                        RsaSsaPssPublicKey rsaSsaPssPublicKey = rsaSsaPssPublicKeyBuilder.build();
                        RsaSsaPssPrivateKeyBuilder rsaSsaPssPrivateKeyBuilder = new RsaSsaPssPrivateKeyBuilder(14, false);
                        // The public key built above is attached first, then each private
                        // component is converted with bigIntegerFromProto and set on the builder.
                        rsaSsaPssPrivateKeyBuilder.publicKey = rsaSsaPssPublicKey;
                        BigIntegerValue primeP = RsaSsaPssSerialization.bigIntegerFromProto(rsaSsaPssPrivateKeyProto.getPrimeP());
                        BigIntegerValue primeQ = RsaSsaPssSerialization.bigIntegerFromProto(rsaSsaPssPrivateKeyProto.getPrimeQ());
                        rsaSsaPssPrivateKeyBuilder.primeP = primeP;
                        rsaSsaPssPrivateKeyBuilder.primeQ = primeQ;
                        rsaSsaPssPrivateKeyBuilder.privateExponent = RsaSsaPssSerialization.bigIntegerFromProto(rsaSsaPssPrivateKeyProto.getPrivateExponent());
                        BigIntegerValue primeExponentP = RsaSsaPssSerialization.bigIntegerFromProto(rsaSsaPssPrivateKeyProto.getPrimeExponentP());
                        BigIntegerValue primeExponentQ = RsaSsaPssSerialization.bigIntegerFromProto(rsaSsaPssPrivateKeyProto.getPrimeExponentQ());
                        rsaSsaPssPrivateKeyBuilder.primeExponentP = primeExponentP;
                        rsaSsaPssPrivateKeyBuilder.primeExponentQ = primeExponentQ;
                        rsaSsaPssPrivateKeyBuilder.crtCoefficient = RsaSsaPssSerialization.bigIntegerFromProto(rsaSsaPssPrivateKeyProto.getCrtCoefficient());
                        key = rsaSsaPssPrivateKeyBuilder.build();
                    } catch (InvalidProtocolBufferException | IllegalArgumentException unused) {
                        ErrorLog.logWarning("Parsing RsaSsaPssPrivateKey failed");
                    }
                }
                break;
            }
        }
        return key;
    }

    @Override
    public KeysetEntry serializeKey(Key key) throws GeneralSecurityException {
        switch (this.kind) {
            case 21: {
                ChaCha20Poly1305Key chaCha20Poly1305Key = (ChaCha20Poly1305Key) key;
                ProtoBuilder keyBuilder = ChaCha20Poly1305KeyProto.newBuilder();
                byte[] keyBytes = chaCha20Poly1305Key.keyData.data.getBytes();
                // ByteString.copyFrom copies the bytes, so later changes to keyBytes do not reach
                // the serialized key.
                ByteString keyValue = ByteString.copyFrom(keyBytes, 0, keyBytes.length);
                keyBuilder.copyOnWrite();
                ((ChaCha20Poly1305KeyProto) keyBuilder.instance).setKeyValue(keyValue);
                return KeysetEntry.create("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key", keyBuilder.build().toByteString(), KeyMaterialTypes.SYMMETRIC, ChaCha20Poly1305Serialization.outputPrefixOf(chaCha20Poly1305Key.params.variant), chaCha20Poly1305Key.idRequirement);
            }
            default: {
                AesCmacKey aesCmacKey = (AesCmacKey) key;
                ProtoBuilder keyBuilder = AesCmacKeyProto.newBuilder();
                AesCmacParameters aesCmacParameters = aesCmacKey.params;
                ProtoBuilder paramsBuilder = AesCmacParamsProto.newBuilder();
                // CMAC keys also record the tag size, in a nested params message that is built and
                // set on the key message before the key bytes are.
                int tagSize = aesCmacParameters.tagSizeBytes;
                paramsBuilder.copyOnWrite();
                ((AesCmacParamsProto) paramsBuilder.instance).setTagSize(tagSize);
                AesCmacParamsProto aesCmacParamsProto = (AesCmacParamsProto) paramsBuilder.build();
                keyBuilder.copyOnWrite();
                ((AesCmacKeyProto) keyBuilder.instance).setParams(aesCmacParamsProto);
                byte[] keyBytes = aesCmacKey.keyData.data.getBytes();
                ByteString keyValue = ByteString.copyFrom(keyBytes, 0, keyBytes.length);
                keyBuilder.copyOnWrite();
                ((AesCmacKeyProto) keyBuilder.instance).setKeyValue(keyValue);
                return KeysetEntry.create("type.googleapis.com/google.crypto.tink.AesCmacKey", keyBuilder.build().toByteString(), KeyMaterialTypes.SYMMETRIC, AesCmacSerialization.outputPrefixOf(aesCmacKey.params.variant), aesCmacKey.idRequirement);
            }
        }
    }

    @Override
    public Object createPrimitive(Key key) throws GeneralSecurityException {
        switch (this.kind) {
            case 18: {
                ChaCha20Poly1305Key chaCha20Poly1305Key = (ChaCha20Poly1305Key) key;
                try {
                    // Checks that the JCE cipher is available before using it
                    ChaCha20Poly1305Cipher.getCipher();
                } catch (GeneralSecurityException unused) {
                    // When the platform cipher cannot be obtained, a fallback primitive is built
                    // from the same key and salt bytes instead.
                    return new ChaCha20Poly1305FallbackPrimitive(2, chaCha20Poly1305Key.keyData.data.getBytes(), chaCha20Poly1305Key.salt.getBytes());
                }
                // getCipher is called again outside the try, and only its provider is passed on;
                // an exception from this second call propagates to the caller.
                Cipher cipher = ChaCha20Poly1305Cipher.getCipher();
                byte[] keyBytes = chaCha20Poly1305Key.keyData.data.getBytes();
                byte[] saltBytes = chaCha20Poly1305Key.salt.getBytes();
                Provider provider = cipher.getProvider();
                return new ChaCha20Poly1305Cipher(keyBytes, saltBytes, provider);
            }
            default: {
                Ed25519PrivateKey ed25519PrivateKey = (Ed25519PrivateKey) key;
                // When isAllowed(1) is false, the method logs the FIPS-mode warning and returns
                // null instead of throwing.
                boolean allowed = FipsUtil.isAllowed(1);
                Ed25519SignerPrimitive signer = null;
                if (allowed) {
                    try {
                        signer = Ed25519SignerPrimitive.fromKey(ed25519PrivateKey);
                    } catch (GeneralSecurityException unused) {
                        Ed25519Params ed25519Params = ed25519PrivateKey.params;
                        byte[] seed = ed25519PrivateKey.keyData.data.getBytes();
                        ed25519Params.publicKeyData.getBytes();
                        if (!FipsUtil.isAllowed(1)) {
                            ErrorLog.logWarning("Can not use Ed25519 in FIPS-mode.");
                        } else if (seed.length == 32) {
                            signer = new Ed25519SignerPrimitive(seed, Ed25519Utils.encodePoint(Ed25519Utils.derivePoint(seed)));
                        } else {
                            WarningLog.logWarning("Given private key's length is not 32");
                        }
                    }
                } else {
                    ErrorLog.logWarning("Can not use Ed25519 in FIPS-mode.");
                }
                return signer;
            }
        }
    }

    @Override
    public Object createHandler() {
        // Every call starts a new background-priority thread. The returned Handler posts to that
        // thread's looper.
        HandlerThread handlerThread = new HandlerThread("OverlayDisplayService", Process.THREAD_PRIORITY_BACKGROUND);
        // start() must come before getLooper(), which waits for the started thread to create its
        // looper.
        handlerThread.start();
        return new Handler(handlerThread.getLooper());
    }
}
