/*
 * Keeps two untyped slots, owner and state, and gives them meaning only through the constructor
 * used and the methods later called on the holder. Methods cast the slots to the types they need,
 * so a holder built for one job fails with a ClassCastException if used for another. The
 * type-system methods mostly forward to TypeSystemUtils, passing this where a context is needed.
 * readAnnotationValue, readAnnotationArgument and isArgumentCompatible call one another to turn
 * stored annotation data into constants and check them against parameter types. create picks a
 * database migration path or drops and rebuilds the tables, then writes the master table;
 * loadFromAttributes uses tileDrawable to rebuild seek bar drawables.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsSeekBar;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.work.impl.WorkDatabase_Impl;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.common.LifecycleState;
import com.nordteknik.hesapci2.R;

import expo.modules.kotlin.services.Service;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Reflection;

public class ComponentHolder implements ListenerRegistry, TypeSystemOperations, HttpCallback, TypeCheckerOperations,
      TypeInferenceOperations, ReleaseHandler, LinkErrorRecovery {
   /**
    * Shared across holders and filled lazily by getQueryInfoGenerator under the class lock; it
    * stays null until a creation attempt returns a non-null generator.
    */
   public static QueryInfoGenerator queryInfoGenerator;
   /**
    * The order of this array sets the indices loadFromAttributes reads: index 0 is the
    * indeterminate drawable and index 1 the progress drawable.
    */
   public static final int[] PROGRESS_ATTRS = {android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable};
   /**
    * Its type depends on the constructor used: for example a listener list, an id map, a weak
    * reference, a view, a context or a promise.
    */
   public Object owner;
   /**
    * Paired with owner and cast by the same methods; for the id map it is the counter that hands
    * out ids, and for a seek bar it holds the first bitmap tiled.
    */
   public Object state;

   /**
    * Kind 8 gives two empty weak references for findScrollView and clearIfReferenced, and kind 26
    * an id map with a counter starting at 0 for getOrCreateId. Kind 29 gives a byte buffer and a
    * data stream over it, and any other kind gives a listener list and an empty activity reference
    * for addListener and removeListener.
    */
   public ComponentHolder(int kind) {
      switch (kind) {
         case 8:
            owner = new WeakReference<>(null);
            state = new WeakReference<>(null);
            return;
         case 26:
            owner = new ConcurrentHashMap<>();
            state = new AtomicInteger(0);
            return;
         case 29: {
            ByteArrayOutputStream stream = new ByteArrayOutputStream(512);
            owner = stream;
            // The data stream writes into the same buffer held in owner, so bytes written through
            // state can be read back from owner without copying.
            state = new DataOutputStream(stream);
            return;
         }
         default:
            owner = new CopyOnWriteArrayList<>();
            state = new WeakReference<>(null);
            return;
      }
   }

   // Pads the drawable so that it covers at least the target size.
   public static Drawable insetToSize(Drawable drawable, float size, float targetSize) {
      // Written as a negation, so a NaN size also passes; the NaN inset then casts to 0 and the
      // drawable comes back unchanged.
      if (drawable != null && !(size >= targetSize)) {
         int max = Math.max(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
         // Drawables without an intrinsic size report -1 for both sides, so they are returned as
         // they are.
         if (max > 0) {
            // The inset on each side grows the drawable by the ratio targetSize/size. Example:
            // size 24, target 48, largest side 96 gives (24 * 96) / 48 = 48, so the bounds grow
            // from 96 to 192, twice as large, matching 48/24.
            int inset = (int) ((targetSize - size) * max / (size * 2.0F));
            if (inset > 0) {
               return new InsetDrawable(drawable, inset);
            }
         }
      }
      return drawable;
   }

   public static QueryInfoGenerator getQueryInfoGenerator(Context context) {
      QueryInfoGenerator generator;
      // The class lock makes concurrent first calls build the generator once. If the call returns
      // null, null is stored and the next call tries again.
      synchronized (ComponentHolder.class) {
         if (ComponentHolder.queryInfoGenerator == null) {
            ClientApiBroker broker = ClientApiRegistry.instance.clientApi;
            AdapterCreator creator = new AdapterCreator();
            // Throws a NullPointerException when the registry has no client API yet, before
            // anything is cached.
            Objects.requireNonNull(broker);
            ComponentHolder.queryInfoGenerator = (QueryInfoGenerator) new QueryInfoGeneratorCall(broker, context, creator)
                  .invoke(context, false);
         }
         generator = ComponentHolder.queryInfoGenerator;
      }
      return generator;
   }

   public static ListHolder fromList(List list) {
      // Empty lists share the single ListHolder.EMPTY instance instead of wrapping each one.
      if (list.isEmpty()) {
         return ListHolder.EMPTY;
      }
      return new ListHolder(list);
   }

   public static void deleteDatabaseFile(String path) {
      // An in-memory name (in any letter case) or a blank path has no file behind it, so nothing
      // is deleted or logged.
      if (!path.equalsIgnoreCase(":memory:") && path.trim().length() != 0) {
         Log.w("SupportSQLite", "deleting the database file: " + path);
         try {
            // SQLiteDatabase.deleteDatabase also removes the journal and related side files.
            // Failures are only logged, so callers never see an exception from here.
            SQLiteDatabase.deleteDatabase(new File(path));
            return;
         } catch (Exception e) {
            Log.w("SupportSQLite", "delete failed: ", e);
            return;
         }
      }
   }

   @Override
   public boolean isDefinitelyNotNullType(TypeMarker type) {
      SimpleType simpleType = TypeSystemUtils.simpleTypeOf(type);
      // True only when the type has a simple form and that form has a definitely-not-null form;
      // any other marker gives false.
      return (simpleType != null ? TypeSystemUtils.definitelyNotNullTypeOf(simpleType) : null) != null;
   }

   public float getDefaultIconSize() {
      // Needs owner to be a NavigationItemView. The dimension is read in pixels and converted to
      // dp against that view.
      View view = (NavigationItemView) this.owner;
      return Conversions.pxToDp(view,
            view.getResources().getDimension(R.dimen.mtrl_navigation_bar_item_default_icon_size));
   }

   @Override
   public SimpleType simpleTypeOfKotlinType(AbstractType type) {
      return TypeSystemUtils.simpleTypeOf(type);
   }

   /**
    * Maps each key to a stable small integer, given out from 0 in first-request order. Example:
    * "a" gives 0, "b" gives 1, and "a" again gives 0.
    */
   public int getOrCreateId(String key) {
      ConcurrentHashMap ids = (ConcurrentHashMap) this.owner;
      Integer existing = (Integer) ids.get(key);
      // The fast path reads the concurrent map without locking; only a miss takes the lock.
      if (existing != null) {
         return existing;
      }
      int id;
      synchronized (ids) {
         // Re-checked under the lock so two threads missing on the same key cannot both take a
         // number from the counter.
         Integer current = (Integer) ids.get(key);
         if (current != null) {
            id = current;
         } else {
            // The counter only advances inside the lock, so ids have no gaps unless the map is
            // changed elsewhere.
            id = ((AtomicInteger) this.state).getAndIncrement();
            ids.putIfAbsent(key, id);
         }
      }
      return id;
   }

   @Override
   public boolean isDefinitelyNotNullRigidType(RigidTypeMarker type) {
      return TypeSystemUtils.definitelyNotNullTypeOf(type) != null;
   }

   public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
      AbsSeekBar seekBar = (AbsSeekBar) this.owner;
      // Needs owner to be an AbsSeekBar; attributes not set in the layout or style come back as
      // null drawables and are skipped.
      StyledAttributes attributes = StyledAttributes.obtain(seekBar.getContext(), attrs, PROGRESS_ATTRS, defStyleAttr);
      Drawable drawable = attributes.getDrawableIfKnown(0);
      if (drawable != null) {
         // An animated indeterminate drawable is rebuilt frame by frame so every frame is tiled
         // and clipped, keeping each frame's duration and the one-shot flag.
         if (drawable instanceof AnimationDrawable) {
            AnimationDrawable animation = (AnimationDrawable) drawable;
            int numberOfFrames = animation.getNumberOfFrames();
            AnimationDrawable tiledAnimation = new AnimationDrawable();
            tiledAnimation.setOneShot(animation.isOneShot());
            for (int i = 0; i < numberOfFrames; i++) {
               Drawable frame = tileDrawable(animation.getFrame(i), true);
               // 10000 is the highest drawable level, so a ClipDrawable frame shows its full width
               // instead of being hidden at level 0.
               frame.setLevel(10000);
               tiledAnimation.addFrame(frame, animation.getDuration(i));
            }
            tiledAnimation.setLevel(10000);
            drawable = tiledAnimation;
         }
         seekBar.setIndeterminateDrawable(drawable);
      }
      Drawable progressDrawable = attributes.getDrawableIfKnown(1);
      if (progressDrawable != null) {
         // The top-level progress drawable is not clipped itself; tileDrawable clips only its
         // progress and secondary progress layers.
         seekBar.setProgressDrawable(tileDrawable(progressDrawable, false));
      }
      // Recycled only after both drawables are read; the attributes must not be used after this.
      attributes.recycle();
   }

   @Override
   public TypeVariance getArgumentVariance(TypeArgumentMarker argument) {
      return TypeSystemUtils.varianceOf(argument);
   }

   public void onDestroy(ReactContext context) {
      // Needs owner to be a LifecycleLogger and state to hold the current LifecycleState.
      LifecycleLogger logger = (LifecycleLogger) this.owner;
      if (context != null) {
         int ordinal = ((LifecycleState) state).ordinal();
         // Ordinal 2 gets a pause before the destroy, ordinal 1 goes straight to destroy, and any
         // other ordinal calls neither.
         if (ordinal != 1) {
            if (ordinal == 2) {
               logger.logMarker("ReactContext.onHostPause()", null);
               context.onHostPause();
               logger.logMarker("ReactContext.onHostDestroy()", null);
               context.onHostDestroy();
            }
         } else {
            logger.logMarker("ReactContext.onHostDestroy()", null);
            context.onHostDestroy();
         }
      }
      // Reset even when the context is null, so the next call sees the first state and will not
      // replay host callbacks.
      state = LifecycleState.BEFORE_CREATE;
   }

   @Override
   public boolean isAnyType(RigidTypeMarker type) {
      return TypeSystemUtils.isAnyConstructor(TypeSystemUtils.constructorOf(type));
   }

   public TypeCheckState createOptions() {
      // Passes this as the type system context together with the default preparator and refiner.
      return new TypeCheckState(true, true, this, DefaultTypePreparator.INSTANCE, DefaultTypeRefiner.INSTANCE);
   }

   @Override
   public CapturedTypeMarker asCapturedType(SimpleType type) {
      return TypeSystemUtils.capturedTypeOf(this, type);
   }

   public void create(FrameworkDatabase db, int fromVersion, int toVersion) {
      // Needs state to be an OpenHelperDelegate whose payload is the work database, and owner to
      // be a DatabaseConfig or null; with no config, the migration search is skipped.
      OpenHelperDelegate delegate = (OpenHelperDelegate) this.state;
      DatabaseConfig config = (DatabaseConfig) this.owner;
      if (config != null) {
         OpenHelperDelegate container = config.migrationContainer;
         List migrations;
         findPath: {
            // Equal versions need no steps and go on with an empty migration list, which still
            // runs the trigger cleanup and validation below.
            if (fromVersion != toVersion) {
               boolean upgrade = toVersion > fromVersion;
               ArrayList path = new ArrayList<>();
               int current = fromVersion;
               // Walks from the current version toward the target one step at a time; each step
               // must move strictly closer without passing the target.
               while (upgrade ? current < toVersion : current > toVersion) {
                  // The container payload maps a start version to a sorted map of end version to
                  // migration.
                  TreeMap targets = (TreeMap) ((HashMap) container.payload).get(current);
                  if (targets != null) {
                     // Upgrades scan end versions from highest down, so the longest allowed jump
                     // wins; downgrades scan from lowest up for the same reason. Example: with
                     // 1→2, 1→3, 3→4 and 2→4, going from 1 to 4 takes 1→3, then 3→4.
                     Iterator iterator = (upgrade ? targets.descendingKeySet() : targets.keySet()).iterator();
                     boolean found;
                     while (true) {
                        if (!iterator.hasNext()) {
                           found = false;
                           break;
                        }
                        Integer key = (Integer) iterator.next();
                        int target = key;
                        if (upgrade ? target <= toVersion && target > current : target >= toVersion && target < current) {
                           path.add(targets.get(key));
                           found = true;
                           current = target;
                           break;
                        }
                     }
                     if (found) {
                        continue;
                     }
                  }
                  // A version with no usable migration leaves migrations null, which sends control
                  // to the destructive fallback below.
                  migrations = null;
                  break findPath;
               }
               migrations = path;
            } else {
               migrations = Collections.EMPTY_LIST;
            }
         }
         if (migrations != null) {
            ArrayList triggers = new ArrayList<>();
            // Trigger names are all collected and the cursor closed before any trigger is dropped,
            // so no schema change runs while the cursor is open.
            Cursor cursor = db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
            try {
               while (cursor.moveToNext()) {
                  triggers.add(cursor.getString(0));
               }
            } finally {
               cursor.close();
            }
            for (String trigger : (ArrayList<String>) triggers) {
               // Only triggers with this name prefix are dropped, and this happens before any
               // migration step runs.
               if (trigger.startsWith("room_fts_content_sync_")) {
                  db.execSQL("DROP TRIGGER IF EXISTS ".concat(trigger));
               }
            }
            // Steps run in path order, each on the same database.
            for (MigrationStep migration : (List<MigrationStep>) migrations) {
               migration.migrate(db);
            }
            // After the steps, the schema is checked; a valid result writes the master table row,
            // otherwise the failure carries the validation message.
            ValidationResult result = OpenHelperDelegate.validateMigration(db);
            if (result.valid) {
               createMasterTable(db);
               return;
            }
            Errors.failWithDetail("Migration didn't properly handle: ", result.message);
            return;
         }
      }
      DatabaseConfig currentConfig = (DatabaseConfig) this.owner;
      // Throws when there is no config, or when neither a downgrade with destructive downgrade
      // allowed nor an unrequired migration applies. Example: 3 to 2 with destructive downgrade
      // allowed falls through to rebuild, while 2 to 3 with migration required throws.
      if (currentConfig == null || !(fromVersion > toVersion && currentConfig.allowDestructiveMigrationOnDowngrade
            || !currentConfig.requireMigration)) {
         throw new IllegalStateException("A migration from " + fromVersion + " to " + toVersion
               + " was required but not found. Please provide the necessary Migration path via RoomDatabase.Builder.addMigration(Migration ...) or allow for destructive migrations via one of the RoomDatabase.Builder.fallbackToDestructiveMigration* methods.");
      }
      // The destructive fallback drops every work table, losing their data, and then recreates the
      // full schema.
      db.execSQL("DROP TABLE IF EXISTS `Dependency`");
      db.execSQL("DROP TABLE IF EXISTS `WorkSpec`");
      db.execSQL("DROP TABLE IF EXISTS `WorkTag`");
      db.execSQL("DROP TABLE IF EXISTS `SystemIdInfo`");
      db.execSQL("DROP TABLE IF EXISTS `WorkName`");
      db.execSQL("DROP TABLE IF EXISTS `WorkProgress`");
      db.execSQL("DROP TABLE IF EXISTS `Preference`");
      WorkDatabase_Impl database = (WorkDatabase_Impl) delegate.payload;
      // Every registered callback must be non-null; a null entry throws before the tables are
      // recreated.
      if (database.mCallbacks != null) {
         int size = database.mCallbacks.size();
         for (int i = 0; i < size; i++) {
            Objects.requireNonNull((DatabaseCallback) database.mCallbacks.get(i));
         }
      }
      OpenHelperDelegate.createAllTables(db);
   }

   @Override
   public SupertypesPolicy substitutionSupertypePolicy(RigidTypeMarker type) {
      return TypeSystemUtils.supertypePolicyOf(this, type);
   }

   public SimpleTypeMarker unwrapDefinitelyNotNull(RigidTypeMarker type) {
      // Gives back the wrapped original type of a definitely-not-null type; any other input is
      // returned unchanged, so it must already be a SimpleTypeMarker.
      DefinitelyNotNullType definitelyNotNull = TypeSystemUtils.definitelyNotNullTypeOf(type);
      if (definitelyNotNull != null) {
         SimpleType original = definitelyNotNull.original;
         if (original != null) {
            return original;
         }
      }
      return (SimpleTypeMarker) type;
   }

   @Override
   public Set getSupertypes(RigidTypeMarker type) {
      return TypeSystemUtils.supertypeSetOf(this, type);
   }

   public void registerService(Class serviceClass) {
      try {
         // Needs owner to be a weak reference to the app context holder and state to be a
         // LinkedHashMap from class to service.
         Object holder = ((WeakReference) owner).get();
         if (holder != null) {
            AppContextHolder appContext = (AppContextHolder) holder;
            ReactApplicationContext context = appContext.host.currentReactContext();
            if (context != null) {
               Constructor[] constructors = serviceClass.getConstructors();
               // Only the first public constructor is considered; a class without one fails here.
               Constructor constructor = ArraysKt.first(constructors);
               Class[] parameterTypes = constructor.getParameterTypes();
               int length = parameterTypes.length;
               List bindings = null;
               Service service;
               if (length == 0) {
                  // A null argument array is accepted by reflection for a constructor with no
                  // parameters.
                  service = (Service) constructor.newInstance(null);
               } else {
                  // A single parameter must be a Context, which gets the current React context, or
                  // the app context holder itself; any other signature is rejected.
                  if (parameterTypes.length != 1) {
                     Requirements.throwIllegalArgument(
                           "Service " + serviceClass.getSimpleName() + " has an invalid constructor.");
                     return;
                  }
                  Class parameterType = ArraysKt.first(parameterTypes);
                  if (TypeSystemUtils.areEqual(parameterType, Context.class)) {
                     service = (Service) constructor.newInstance(context);
                  } else {
                     if (!TypeSystemUtils.areEqual(parameterType, AppContextHolder.class)) {
                        Requirements.throwIllegalArgument(
                              "Service " + serviceClass.getSimpleName() + " has an invalid constructor.");
                        return;
                     }
                     service = (Service) constructor.newInstance(appContext);
                  }
               }
               Class<?> implementationClass = service.getClass();
               // The RegisteredAs annotations list the classes the service is stored under; with
               // none, it is stored under its own class.
               RegisteredAs[] annotations = implementationClass.getAnnotationsByType(RegisteredAs.class);
               ArrayList boundClasses = new ArrayList<>(annotations.length);
               for (RegisteredAs annotation : annotations) {
                  boundClasses.add(annotation.clazz());
               }
               if (!boundClasses.isEmpty()) {
                  bindings = boundClasses;
               }
               // Without explicit bindings the service is registered under its own class.
               for (Iterator iterator = (bindings == null ? CollectionsKt.listOf(implementationClass) : bindings)
                     .iterator(); iterator.hasNext();) {
                  Class boundClass = (Class) iterator.next();
                  ((LinkedHashMap) this.state).put(boundClass, service);
               }
               return;
            }
            // Reached when the host has no current React context yet.
            Requirements.throwIllegalArgument("Required value was null.");
            return;
         }
         // Reached when the weak reference to the app context holder has been cleared.
         Requirements.throwIllegalArgument("Cannot register a service to an invalid app context.");
      } catch (Throwable thrown) {
         // Checked reflection exceptions escape unchanged through rethrow instead of being
         // wrapped.
         throw rethrow(thrown);
      }
   }

   @Override
   public UnwrappedType toUnwrappedType(TypeMarker type) {
      return TypeSystemUtils.unwrappedTypeOf(type);
   }

   public ConstantValue readAnnotationArgument(AbstractType expectedType, AnnotationValueProto value,
         NameResolver nameResolver) {
      // Needs owner to be the module scope; the unsigned flag only affects byte, short, int and
      // long values.
      boolean unsigned = ProtoFlags.IS_UNSIGNED.get(value.flags);
      ValueKind kind = value.kind;
      // A null kind maps to -1 and ends in the unsupported-kind exception below.
      switch (kind == null ? -1 : SwitchMaps.VALUE_KIND_CASES[kind.ordinal()]) {
         case 1: {
            // Integer kinds all come from the long intValue and are narrowed by cast, so high bits
            // are dropped; for example 300 becomes the byte 44.
            byte byteValue = (byte) value.intValue;
            if (unsigned) {
               return new UnsignedConstant(byteValue);
            }
            return new ByteConstant(byteValue);
         }
         case 2: {
            Character character = (char) value.intValue;
            return new CharConstant(character);
         }
         case 3: {
            short shortValue = (short) value.intValue;
            if (unsigned) {
               return new UnsignedConstant(shortValue);
            }
            return new ShortConstant(shortValue);
         }
         case 4: {
            int intValue = (int) value.intValue;
            if (unsigned) {
               return new UnsignedConstant(intValue);
            }
            return new IntConstant(intValue);
         }
         case 5: {
            long longValue = value.intValue;
            if (unsigned) {
               return new UnsignedConstant(longValue);
            }
            return new LongConstant(longValue);
         }
         case 6: {
            float floatValue = value.floatValue;
            return new PrimitiveConstant(floatValue);
         }
         case 7: {
            double doubleValue = value.doubleValue;
            return new PrimitiveConstant(doubleValue);
         }
         case 8: {
            // Any non-zero stored value reads as true.
            Boolean booleanValue = value.intValue != 0L;
            return new PrimitiveConstant(booleanValue);
         }
         case 9: {
            // Strings, class ids and enum entry names are stored as indices and are resolved
            // through the name resolver.
            String string = nameResolver.getString(value.stringValue);
            return new StringConstant(string);
         }
         case 10: {
            QualifiedClassId classId = NameResolvers.classIdOf(nameResolver, value.classId);
            // The dimension count lets a class literal stand for an array class, such as two for
            // an array of arrays.
            int dimensions = value.arrayDimensionCount;
            return new ClassLiteralConstant(classId, dimensions);
         }
         case 11: {
            QualifiedClassId classId = NameResolvers.classIdOf(nameResolver, value.classId);
            Identifier entryName = Identifier.of(nameResolver.getString(value.enumValueId));
            return new EnumConstant(classId, entryName);
         }
         case 12: {
            AnnotationProto annotationProto = value.annotation;
            Objects.requireNonNull(annotationProto);
            // Nested annotations are read with the same resolver and module lookup as the outer
            // one.
            AnnotationModel annotation = readAnnotationValue(annotationProto, nameResolver);
            return new AnnotationConstant(annotation);
         }
         case 13: {
            Iterable elements = value.arrayElements;
            Objects.requireNonNull(elements);
            // Uses the element count when the elements form a Collection, and 10 as the capacity
            // hint otherwise.
            int size = CollectionsKt.collectionSizeOrDefault(elements, 10);
            ArrayList list = new ArrayList<>(size);
            for (AnnotationValueProto element : (Iterable<AnnotationValueProto>) elements) {
               // Each element is read against the module's Any type, while the array keeps
               // expectedType; element types are checked later by isArgumentCompatible.
               SimpleType anyType = ((ModuleScope) this.owner).getBuiltIns().getAnyType();
               list.add(readAnnotationArgument(anyType, element, nameResolver));
            }
            return new TypedArrayConstant(list, expectedType);
         }
         default: {
            // The message names both the stored kind and the expected type to show which argument
            // could not be read.
            String message = "Unsupported annotation argument type: " + value.kind + " (expected " + expectedType + ")";
            throw new IllegalStateException(message);
         }
      }
   }

   @Override
   public UnwrappedType getArgumentType(TypeArgumentMarker argument) {
      return TypeSystemUtils.argumentTypeOf(this, argument);
   }

   @Override
   public void validateRigidType(RigidTypeMarker type) {
      TypeSystemUtils.checkRigidType(type);
   }

   public Drawable tileDrawable(Drawable drawable, boolean clip) {
      // Layer drawables are rebuilt layer by layer; only the progress and secondary progress
      // layers are clipped, so a background layer always shows at full width.
      if (drawable instanceof LayerDrawable) {
         LayerDrawable layers = (LayerDrawable) drawable;
         int numberOfLayers = layers.getNumberOfLayers();
         Drawable[] drawables = new Drawable[numberOfLayers];
         for (int i = 0; i < numberOfLayers; i++) {
            int id = layers.getId(i);
            drawables[i] = tileDrawable(layers.getDrawable(i),
                  id == android.R.id.progress || id == android.R.id.secondaryProgress);
         }
         // Ids, gravity, size and all insets are copied by index so the rebuilt layers line up
         // with the source.
         LayerDrawable tiledLayers = new LayerDrawable(drawables);
         for (int i = 0; i < numberOfLayers; i++) {
            tiledLayers.setId(i, layers.getId(i));
            tiledLayers.setLayerGravity(i, layers.getLayerGravity(i));
            tiledLayers.setLayerWidth(i, layers.getLayerWidth(i));
            tiledLayers.setLayerHeight(i, layers.getLayerHeight(i));
            tiledLayers.setLayerInsetLeft(i, layers.getLayerInsetLeft(i));
            tiledLayers.setLayerInsetRight(i, layers.getLayerInsetRight(i));
            tiledLayers.setLayerInsetTop(i, layers.getLayerInsetTop(i));
            tiledLayers.setLayerInsetBottom(i, layers.getLayerInsetBottom(i));
            tiledLayers.setLayerInsetStart(i, layers.getLayerInsetStart(i));
            tiledLayers.setLayerInsetEnd(i, layers.getLayerInsetEnd(i));
         }
         return tiledLayers;
      }
      if (drawable instanceof BitmapDrawable) {
         BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
         Bitmap bitmap = bitmapDrawable.getBitmap();
         // Only the first bitmap tiled through this holder is kept; later bitmaps do not replace
         // it.
         if (state == null) {
            state = bitmap;
         }
         // Eight values give an x and y radius for each of the four corners, here 5 px each.
         float[] radii = {5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F};
         RoundRectShape shape = new RoundRectShape(radii, null, null);
         ShapeDrawable shapeDrawable = new ShapeDrawable(shape);
         Shader.TileMode repeat = Shader.TileMode.REPEAT;
         Shader.TileMode clamp = Shader.TileMode.CLAMP;
         // The bitmap repeats across the width and its edge pixels stretch vertically, so a short
         // bitmap fills a wider, taller bar.
         BitmapShader shader = new BitmapShader(bitmap, repeat, clamp);
         shapeDrawable.getPaint().setShader(shader);
         // The color filter is carried over so tinting on the source bitmap still applies to the
         // tiled shape.
         shapeDrawable.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());
         if (clip) {
            // The drawable's level controls how much of the width shows, starting from the left.
            return new ClipDrawable(shapeDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);
         }
         return shapeDrawable;
      }
      return drawable;
   }

   @Override
   public int getParametersCount(TypeConstructorMarker constructor) {
      return TypeSystemUtils.parameterCountOf(constructor);
   }

   public void clearIfReferenced(ScrollContainerView view) {
      // Needs owner to be a weak reference to the scroll container.
      WeakReference reference = (WeakReference) this.owner;
      boolean refersTo;
      // On API 33 and later, refersTo compares without creating a strong reference; older versions
      // read the referent and compare identity.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
         refersTo = reference.refersTo(view);
      } else {
         Object current = reference.get();
         refersTo = current != null && current == view;
      }
      // Cleared only when it still points at this view, so a different view stored later is kept.
      if (refersTo) {
         ((WeakReference) this.owner).clear();
      }
   }

   @Override
   public boolean hasRecursiveBounds(TypeParameterMarker parameter, TypeConstructorMarker selfConstructor) {
      return TypeSystemUtils.hasRecursiveBoundsOf(parameter, selfConstructor);
   }

   public void createMasterTable(SupportDatabase database) {
      // Needs the database to be a FrameworkDatabase, since the statements run on it directly.
      FrameworkDatabase db = (FrameworkDatabase) database;
      db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
      // The fixed row id means each call replaces the same single row instead of adding rows.
      db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
   }

   @Override
   public SimpleType upperBoundIfFlexible(TypeMarker type) {
      FlexibleType flexibleType = TypeSystemUtils.flexibleTypeOf(type);
      if (flexibleType != null) {
         SimpleType upperBound = TypeSystemUtils.upperBoundOf(flexibleType);
         if (upperBound != null) {
            return upperBound;
         }
      }
      SimpleType simpleType = TypeSystemUtils.simpleTypeOf(type);
      Objects.requireNonNull(simpleType);
      return simpleType;
   }

   public void addListener(ActivityListener listener) {
      ((CopyOnWriteArrayList) owner).add(listener);
      // The activity is held weakly; once it is collected, the listener is only stored and no task
      // is posted.
      Activity activity = (HostActivity) ((WeakReference) state).get();
      if (activity != null) {
         activity.runOnUiThread(new ListenerTask(listener, 0, activity));
      }
   }

   public void requestBannerQueryInfo(QueryInfoCallback callback) {
      long currentTimeMillis = System.currentTimeMillis();
      // Needs owner to be a Context and state to be an AdRequestConfig or null.
      Context context = (Context) this.owner;
      QueryInfoGenerator generator = getQueryInfoGenerator(context);
      if (generator == null) {
         // Errors go to the callback instead of being thrown, so the caller learns of every
         // outcome only through it.
         callback.onFailure("Internal Error, query info generator is null.");
         return;
      }
      ContextHandle contextHandle = new ContextHandle(context);
      AdRequestConfig config = (AdRequestConfig) this.state;
      AdRequestParcel request;
      // With no config, a request with default values is built here, stamped with the current
      // time.
      if (config == null) {
         Bundle extras = new Bundle();
         ArrayList keywords = new ArrayList<>();
         Bundle networkExtras = new Bundle();
         Bundle customTargeting = new Bundle();
         ArrayList categoryExclusions = new ArrayList<>();
         ArrayList neighboringContentUrls = new ArrayList<>();
         request = new AdRequestParcel(8, -1L, extras, -1, keywords, false, -1, false, null, null, null, null,
               networkExtras, customTargeting, categoryExclusions, null, null, false, null, -1, null,
               neighboringContentUrls, 60000, null, 0, currentTimeMillis, 0L, -1);
      } else {
         // The shared config is changed in place, so each call overwrites the time left by the
         // previous one.
         config.requestTimeMillis = currentTimeMillis;
         request = AdRequests.build(context, config);
      }
      QueryInfoRequest queryRequest = new QueryInfoRequest(null, "BANNER", null, request);
      try {
         // Results arrive later through the listener; only a failure of the call itself is handled
         // here.
         generator.generate(contextHandle, queryRequest, new QueryInfoListener(this, callback));
         return;
      } catch (RemoteException e) {
         callback.onFailure("Internal Error.");
         return;
      }
   }

   @Override
   public SimpleType makeRigidNotNull(RigidTypeMarker type) {
      return TypeSystemUtils.withNullability(type, false);
   }

   @Override
   public SimpleType makeRigidNullable(RigidTypeMarker type) {
      return TypeSystemUtils.withNullability(type, true);
   }

   @Override
   public UnwrappedType intersectTypes(ArrayList types) {
      // No types fails, one type is returned as it is, and two or more are intersected.
      int size = types.size();
      if (size != 0) {
         if (size != 1) {
            ArrayList lowerBounds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(types, 10));
            boolean hasErrorType = false;
            boolean hasFlexibleTypes = false;
            for (UnwrappedType type : (ArrayList<UnwrappedType>) types) {
               // Once any type is an error type, the flag stays set while the loop continues to
               // gather lower bounds.
               hasErrorType = hasErrorType || ErrorTypeChecks.isErrorType(type);
               SimpleType lowerBound;
               if (type instanceof SimpleType) {
                  lowerBound = (SimpleType) type;
               } else {
                  if (!(type instanceof FlexibleType)) {
                     // Types that are neither simple nor flexible are not supported and end here.
                     Unreachable.fail();
                     return null;
                  }
                  lowerBound = ((FlexibleType) type).lowerBound;
                  hasFlexibleTypes = true;
               }
               lowerBounds.add(lowerBound);
            }
            if (hasErrorType) {
               String[] arguments = {types.toString()};
               // The error type carries the text of the whole input list.
               return ErrorTypes.createErrorType(ErrorTypeKind.INTERSECTION_OF_ERROR_TYPES, arguments);
            }
            TypeIntersector intersector = TypeIntersector.INSTANCE;
            if (!hasFlexibleTypes) {
               // With no flexible inputs, the lower bounds are the types themselves, so one
               // intersection is enough.
               return intersector.intersect(lowerBounds);
            }
            ArrayList upperBounds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(types, 10));
            for (UnwrappedType type : (ArrayList<UnwrappedType>) types) {
               // Simple types count as their own upper bound. Example: [A, B..B?] gives a flexible
               // result from A & B to A & B?.
               upperBounds.add(FlexibleTypes.upperIfFlexible(type));
            }
            return FlexibleTypeFactory.create(intersector.intersect(lowerBounds), intersector.intersect(upperBounds));
         }
         return (UnwrappedType) CollectionsKt.single(types);
      }
      Preconditions.fail("Expected some types");
      return null;
   }

   @Override
   public DynamicTypeMarker asDynamicType(TypeMarker type) {
      return TypeSystemUtils.dynamicTypeOf(type);
   }

   @Override
   public SimpleType upperBound(FlexibleType type) {
      return TypeSystemUtils.upperBoundOf(type);
   }

   @Override
   public boolean areIdenticalTypes(RigidTypeMarker first, RigidTypeMarker second) {
      return TypeSystemUtils.identicalTypes(first, second);
   }

   @Override
   public TypeParameterMarker getParameter(TypeConstructorMarker constructor, int index) {
      return TypeSystemUtils.parameterAt(constructor, index);
   }

   @Override
   public boolean areEqualTypeConstructors(TypeConstructorMarker first, TypeConstructorMarker second) {
      // Both sides must be concrete constructors; anything else is rejected by
      // throwIllegalArgument.
      if (first instanceof ConcreteTypeConstructor) {
         if (second instanceof ConcreteTypeConstructor) {
            if (!TypeSystemUtils.areSameConstructors(first, second)) {
               ConcreteTypeConstructor left = (ConcreteTypeConstructor) first;
               ConcreteTypeConstructor right = (ConcreteTypeConstructor) second;
               // Needs owner to be an optional map of matching constructors and state the equality
               // check; a null map skips that lookup.
               Map matches = (Map) this.owner;
               if (!((TypeConstructorEquality) state).areEqual(left, right)) {
                  if (matches != null) {
                     ConcreteTypeConstructor leftMatch = (ConcreteTypeConstructor) matches.get(left);
                     ConcreteTypeConstructor rightMatch = (ConcreteTypeConstructor) matches.get(right);
                     // The match works in either direction: with X mapped to Y, both (X, Y) and
                     // (Y, X) compare equal.
                     if (leftMatch != null && leftMatch.equals(right) || rightMatch != null && rightMatch.equals(left)) {
                        return true;
                     }
                  }
                  return false;
               }
            }
            return true;
         }
         Requirements.throwIllegalArgument("Failed requirement.");
         return false;
      }
      Requirements.throwIllegalArgument("Failed requirement.");
      return false;
   }

   @Override
   public boolean isCapturedType(RigidTypeMarker type) {
      SimpleType simpleType = TypeSystemUtils.simpleTypeOf(type);
      // Definitely-not-null wrappers are removed first, so a captured type inside one is still
      // found.
      return (simpleType != null ? TypeSystemUtils.capturedTypeOf(this, unwrapDefinitelyNotNull(simpleType)) : null) != null;
   }

   @Override
   public boolean isRawType(TypeMarker type) {
      return type instanceof RawType;
   }

   @Override
   public void release(Object value) {
      // Needs state to be the counting cache and owner the entry being released.
      CountingCache cache = (CountingCache) this.state;
      CacheEntry entry = (CacheEntry) this.owner;
      boolean becameExclusive;
      SharedRef toClose;
      synchronized (cache) {
         synchronized (cache) {
            int clientCount = entry.clientCount;
            becameExclusive = false;
            // Releasing an entry that has no clients fails the state check.
            Checks.checkState(clientCount > 0);
            entry.clientCount--;
         }
         synchronized (cache) {
            // An entry that is still in the cache and has no clients left becomes exclusive and
            // can be evicted.
            if (!entry.isOrphan && entry.clientCount == 0) {
               cache.exclusiveEntries.put(entry.key, entry);
               becameExclusive = true;
            }
         }
         // The reference to close is chosen under the lock but closed after it is released, so
         // closing never runs while the cache monitor is held.
         toClose = cache.referenceToClose(entry);
      }
      SharedRef.closeQuietly(toClose);
      if (!becameExclusive) {
         // Clearing the entry here means the observer is told only when the entry became
         // exclusive.
         entry = null;
      }
      if (entry != null) {
         EntryObserver observer = entry.observer;
         if (observer != null) {
            CacheKey key = entry.key;
            ExclusiveKeyTracker tracker = observer.target;
            synchronized (tracker) {
               // The key is added under the tracker's own lock.
               tracker.exclusiveKeys.add(key);
            }
         }
      }
      // Parameters are refreshed before trimming, so the size limit applied is current.
      cache.refreshParams();
      cache.trimToSize();
   }

   @Override
   public void validateRigidTypeArguments(RigidTypeMarker type) {
      TypeSystemUtils.checkRigidTypeArguments(type);
   }

   @Override
   public int argumentsCount(TypeMarker type) {
      return TypeSystemUtils.argumentCountOf(type);
   }

   @Override
   public boolean isStarProjection(TypeArgumentMarker argument) {
      return TypeSystemUtils.isStar(argument);
   }

   @Override
   public boolean isOldCapturedType(CapturedTypeMarker type) {
      return type instanceof LegacyCapturedType;
   }

   @Override
   public FlexibleType asFlexibleType(TypeMarker type) {
      return TypeSystemUtils.flexibleTypeOf(type);
   }

   @Override
   public boolean isMarkedNullableRigidType(RigidTypeMarker type) {
      return TypeSystemUtils.isRigidMarkedNullable(type);
   }

   @Override
   public ConcreteTypeConstructor typeConstructor(TypeMarker type) {
      SimpleType simpleType = TypeSystemUtils.simpleTypeOf(type);
      // Types without a simple form use the constructor of their lower bound.
      return TypeSystemUtils.constructorOf(simpleType == null ? lowerBoundIfFlexible(type) : simpleType);
   }

   @Override
   public void removeListener(ActivityListener listener) {
      ((CopyOnWriteArrayList) owner).remove(listener);
   }

   @Override
   public boolean isAnyTypeConstructor(TypeConstructorMarker constructor) {
      return TypeSystemUtils.isAnyConstructor(constructor);
   }

   @Override
   public int argumentListSize(TypeArgumentListMarker arguments) {
      // Rigid types count their own arguments and argument lists count their elements; any other
      // marker is an error.
      if (arguments instanceof RigidTypeMarker) {
         return TypeSystemUtils.argumentCountOf((TypeMarker) arguments);
      }
      if (arguments instanceof ArgumentList) {
         return ((ArgumentList) arguments).size();
      }
      StringBuilder builder = new StringBuilder("unknown type argument list type: ").append(arguments);
      Class argumentsClass = arguments.getClass();
      Errors.failWithClass(builder, Reflection.getOrCreateKotlinClass(argumentsClass));
      return 0;
   }

   @Override
   public SimpleType asRigidSimpleType(RigidTypeMarker type) {
      return TypeSystemUtils.rigidSimpleTypeOf(type);
   }

   @Override
   public void resolveFlexibleType(TypeMarker type) {
      TypeSystemUtils.flexibleTypeOf(type);
   }

   @Override
   public SimpleType asSimpleType(TypeMarker type) {
      return TypeSystemUtils.simpleTypeOf(type);
   }

   @Override
   public boolean isClassTypeConstructor(TypeConstructorMarker constructor) {
      return TypeSystemUtils.isClassConstructor(constructor);
   }

   @Override
   public CapturedTypeMarker asCapturedTypeUnwrappingDnn(RigidTypeMarker type) {
      return TypeSystemUtils.capturedTypeOf(this, unwrapDefinitelyNotNull(type));
   }

   @Override
   public CapturedTypeConstructor capturedTypeConstructor(CapturedTypeMarker type) {
      return TypeSystemUtils.capturedConstructorOf(type);
   }

   @Override
   public boolean isCommonFinalClassConstructor(TypeConstructorMarker constructor) {
      return TypeSystemUtils.isCommonFinalClass(constructor);
   }

   @Override
   public TypeVariance getParameterVariance(TypeParameterMarker parameter) {
      ParameterVariance variance = parameter.getVariance();
      Objects.requireNonNull(variance);
      return Conversions.toTypeVariance(variance);
   }

   @Override
   public boolean isProjectionNotNull(CapturedTypeMarker type) {
      return TypeSystemUtils.isProjectionNotNullOf(type);
   }

   @Override
   public TypeArgumentMarker getProjection(CapturedTypeConstructorMarker constructor) {
      return TypeSystemUtils.projectionOf(constructor);
   }

   @Override
   public boolean isDenotable(TypeConstructorMarker constructor) {
      return TypeSystemUtils.isDenotableConstructor(constructor);
   }

   @Override
   public boolean isIntegerLiteralTypeConstructor(TypeConstructorMarker constructor) {
      return TypeSystemUtils.isIntegerLiteralConstructor(constructor);
   }

   @Override
   public TypeArgumentMarker getArgumentFromList(TypeArgumentListMarker arguments, int index) {
      if (arguments instanceof SimpleTypeMarker) {
         // Same dispatch as argumentListSize: a simple type reads its own argument at the index,
         // and an argument list reads its element.
         return TypeSystemUtils.argumentAt((TypeMarker) arguments, index);
      }
      if (arguments instanceof ArgumentList) {
         Object argument = ((ArgumentList) arguments).get(index);
         // A null element in the list throws rather than returning a null argument.
         Objects.requireNonNull(argument);
         return (TypeArgumentMarker) argument;
      }
      StringBuilder builder = new StringBuilder("unknown type argument list type: ").append(arguments);
      Class argumentsClass = arguments.getClass();
      Errors.failWithClass(builder, Reflection.getOrCreateKotlinClass(argumentsClass));
      return null;
   }

   @Override
   public boolean recover(UnsatisfiedLinkError error, SoSource[] sources) {
      // Needs owner to be a Context and state a diagnostics appender.
      String sourceDir = ((Context) owner).getApplicationInfo().sourceDir;
      // A missing base APK is not recoverable, so the link error is wrapped with the path and
      // diagnostics and thrown.
      if (!new File(sourceDir).exists()) {
         StringBuilder builder = new StringBuilder("Base apk does not exist: ").append(sourceDir).append(". ");
         ((DiagnosticsAppender) state).appendTo(builder);
         throw new SoLoaderError(builder.toString(), error);
      }
      Log.w("soloader.recovery.CheckBaseApkExists", "Base apk exists: " + sourceDir);
      // False means no recovery was done here even though the APK exists.
      return false;
   }

   @Override
   public boolean isIntersection(TypeConstructorMarker constructor) {
      return TypeSystemUtils.isIntersectionConstructor(constructor);
   }

   @Override
   public boolean isDenotableNotNullType(RigidTypeMarker type) {
      // Both checks must hold: a denotable constructor and a type not marked nullable.
      return TypeSystemUtils.isDenotableConstructor(typeConstructor(type)) && !TypeSystemUtils.isNullableRigidType(type);
   }

   @Override
   public TypeArgumentMarker getArgument(TypeMarker type, int index) {
      return TypeSystemUtils.argumentAt(type, index);
   }

   @Override
   public boolean isIntegerLiteralType(RigidTypeMarker type) {
      return TypeSystemUtils.isIntegerLiteralConstructor(TypeSystemUtils.constructorOf(type));
   }

   @Override
   public boolean isFlexibleWithDifferentTypeConstructors(TypeMarker type) {
      // A type that is not flexible gives the same constructor for both bounds, so the result is
      // false.
      return !TypeSystemUtils.areEqual(TypeSystemUtils.constructorOf(lowerBoundIfFlexible(type)),
            TypeSystemUtils.constructorOf(upperBoundIfFlexible(type)));
   }

   @Override
   public void onFailure(HttpCall call, IOException e) {
      // A canceled call resolves with null instead of rejecting; needs owner to be the result
      // promise.
      if (((RealHttpCall) call).canceled) {
         ((ResultPromise) owner).resolve(null);
         return;
      }
      String tag = NetworkLog.TAG;
      Log.e(tag, String.valueOf(e.getMessage()));
      ((ResultPromise) owner).reject(tag, e.getMessage(), e);
   }

   @Override
   public void onResponse(HttpCall call, HttpResponse response) throws IOException {
      Bundle bundle = new Bundle();
      HttpResponseBody body = response.body;
      // Needs state to be the FetchHelper that turns headers into a bundle.
      FetchHelper helper = (FetchHelper) this.state;
      // The body is read fully into a string before the response is closed; a missing body gives a
      // null "body" entry.
      bundle.putString("body", body != null ? body.string() : null);
      bundle.putInt("status", response.code);
      bundle.putBundle("headers", FetchHelper.headersToBundle(helper, response.headers));
      // Closed only after body and headers have been read.
      response.close();
      ((ResultPromise) owner).resolve(bundle);
   }

   @Override
   public boolean hasFlexibleNullability(UnwrappedType type) {
      // True when the two bounds differ in nullability, as with String..String?; a non-flexible
      // type compares with itself and gives false.
      return TypeSystemUtils.isMarkedNullableType(lowerBoundIfFlexible(type))
            != TypeSystemUtils.isMarkedNullableType(upperBoundIfFlexible(type));
   }

   @Override
   public boolean isMarkedNullable(TypeMarker type) {
      return TypeSystemUtils.isMarkedNullableType(type);
   }

   @Override
   public TypeArgumentMarker getArgumentOrNull(RigidTypeMarker type, int index) {
      // Out-of-range indexes, including negative ones, give null instead of throwing.
      if (index >= 0 && index < TypeSystemUtils.argumentCountOf(type)) {
         return TypeSystemUtils.argumentAt(type, index);
      }
      return null;
   }

   @Override
   public void recordTypeConstructor(RigidTypeMarker type, TypeConstructorMarker constructor) {}

   @Override
   public SimpleType lowerBound(FlexibleType type) {
      return TypeSystemUtils.lowerBoundOf(type);
   }

   @Override
   public TypeArgumentListMarker asArgumentList(RigidTypeMarker type) {
      return TypeSystemUtils.argumentListOf(type);
   }

   @Override
   public SimpleType flexibleUpperBound(FlexibleType type) {
      return TypeSystemUtils.upperBoundOf(type);
   }

   @Override
   public UnwrappedType createFlexibleType(SimpleTypeMarker lowerBound, SimpleTypeMarker upperBound) {
      return TypeSystemUtils.createFlexibleTypeOf(this, lowerBound, upperBound);
   }

   @Override
   public SimpleType lowerBoundIfFlexible(TypeMarker type) {
      // Flexible types give their lower bound; any other type must have a simple form, or
      // requireNonNull throws.
      FlexibleType flexibleType = TypeSystemUtils.flexibleTypeOf(type);
      if (flexibleType != null) {
         SimpleType lowerBound = TypeSystemUtils.lowerBoundOf(flexibleType);
         if (lowerBound != null) {
            return lowerBound;
         }
      }
      SimpleType simpleType = TypeSystemUtils.simpleTypeOf(type);
      Objects.requireNonNull(simpleType);
      return simpleType;
   }

   @Override
   public TypeMarker makeDefinitelyNotNullOrNotNull(TypeMarker type) {
      return TypeSystemUtils.definitelyNotNullOrNotNullOf(this, type);
   }

   @Override
   public UnwrappedType lowerType(CapturedTypeMarker type) {
      return TypeSystemUtils.lowerTypeOf(type);
   }

   @Override
   public Collection constructorSupertypes(TypeConstructorMarker constructor) {
      return TypeSystemUtils.supertypesOf(constructor);
   }

   public AnnotationModel readAnnotationValue(AnnotationProto proto, NameResolver nameResolver) {
      // Needs owner to be the module scope and state the not-found-classes store used when the
      // class is not present.
      QualifiedClassId classId = NameResolvers.classIdOf(nameResolver, proto.id);
      ClassModel annotationClass = ClassLookup.findClass((ModuleScope) this.owner, classId, (NotFoundClasses) this.state);
      Map arguments;
      // Arguments are read only when the proto has some, the class resolved, and it is an
      // annotation class; otherwise the map is empty.
      if (proto.arguments.size() != 0 && !ErrorTypes.isErrorClass(annotationClass)) {
         if (Descriptors.isKind(annotationClass, DescriptorKind.ANNOTATION_CLASS)) {
            Collection constructors = annotationClass.getConstructors();
            Objects.requireNonNull(constructors);
            // singleOrNull gives null for zero or several constructors, and then no arguments are
            // read.
            FunctionModel constructor = (ConstructorModel) CollectionsKt.singleOrNull(constructors);
            if (constructor != null) {
               Iterable parameters = constructor.getValueParameters();
               Objects.requireNonNull(parameters);
               int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(parameters, 10));
               // The map starts with room for at least 16 parameters.
               int initialCapacity = capacity < 16 ? 16 : capacity;
               LinkedHashMap parametersByName = new LinkedHashMap<>(initialCapacity);
               for (Object parameter : parameters) {
                  parametersByName.put(((ValueParameter) parameter).getName(), parameter);
               }
               Iterable argumentProtos = proto.arguments;
               Objects.requireNonNull(argumentProtos);
               ArrayList pairs = new ArrayList<>();
               for (ArgumentProto argument : (Iterable<ArgumentProto>) argumentProtos) {
                  // Arguments whose name matches no constructor parameter are dropped without
                  // error.
                  TypedParameter parameter = (ValueParameter) parametersByName
                        .get(Identifier.of(nameResolver.getString(argument.nameId)));
                  Object entry = null;
                  if (parameter != null) {
                     Identifier name = Identifier.of(nameResolver.getString(argument.nameId));
                     AbstractType type = parameter.getType();
                     Objects.requireNonNull(type);
                     AnnotationValueProto value = argument.value;
                     Objects.requireNonNull(value);
                     ConstantValue result = readAnnotationArgument(type, value, nameResolver);
                     // An argument that reads but does not fit the parameter type becomes an
                     // ErrorConstant naming both kinds, so the annotation is still built.
                     if (isArgumentCompatible(result, type, value)) {
                        entry = result;
                     }
                     if (entry == null) {
                        String message = "Unexpected argument value: actual type " + value.kind + " != expected type "
                              + type;
                        entry = new ErrorConstant(message);
                     }
                     entry = new Pair<>(name, entry);
                  }
                  if (entry != null) {
                     pairs.add(entry);
                  }
               }
               // If the same name appears twice, the later pair wins when the map is built.
               arguments = MapsKt.toMap(pairs);
            } else {
               arguments = MapsKt.emptyMap();
            }
         } else {
            arguments = MapsKt.emptyMap();
         }
      } else {
         arguments = MapsKt.emptyMap();
      }
      SimpleType type = annotationClass.getDefaultType();
      SourceElement source = SourceElements.NONE;
      return new AnnotationModel(type, arguments, source);
   }

   @Override
   public boolean isNothingConstructor(TypeConstructorMarker constructor) {
      return TypeSystemUtils.isNothing(constructor);
   }

   public boolean isArgumentCompatible(ConstantValue result, AbstractType expectedType, AnnotationValueProto value) {
      // Needs owner to be the module scope that gives each constant its type.
      ModuleScope module = (ModuleScope) this.owner;
      ValueKind kind = value.kind;
      int mappedKind;
      if (kind == null) {
         mappedKind = -1;
      } else {
         mappedKind = SwitchMaps.VALUE_KIND_CASES[kind.ordinal()];
      }
      if (mappedKind != 10) {
         if (mappedKind != 13) {
            // Scalars, strings, enums and annotations must have exactly the expected type.
            return TypeSystemUtils.areEqual(result.typeIn(module), expectedType);
         }
         // Arrays must be ArrayConstant results with the same length as the stored elements;
         // anything else reaches the failure below.
         if (result instanceof ArrayConstant) {
            List elements = ((ArrayConstant) result).elements;
            if (elements.size() == value.arrayElements.size()) {
               AbstractType elementType = module.getBuiltIns().getArrayElementType(expectedType);
               // An expected type that is not an array gives no element type, and the array is
               // rejected.
               if (elementType == null) {
                  return false;
               }
               // Indices 0 to size-1; an empty array gives the span 0..-1 and passes at once.
               IntSeries indices = new IntSpan(0, elements.size() - 1, 1);
               if (indices instanceof Collection && ((Collection) indices).isEmpty()) {
                  return true;
               }
               Iterator iterator = indices.iterator();
               ConstantValue element;
               AnnotationValueProto elementValue;
               do {
                  IntSeriesIterator indexIterator = (IntSeriesIterator) iterator;
                  // Each element is checked against the element type in order, and the first
                  // mismatch rejects the whole array.
                  if (!indexIterator.hasMore) {
                     return true;
                  }
                  int index = indexIterator.nextInt();
                  element = (ConstantValue) elements.get(index);
                  elementValue = (AnnotationValueProto) value.arrayElements.get(index);
               } while (isArgumentCompatible(element, elementType, elementValue));
               return false;
            }
         }
         Errors.failWithValue(
               "Deserialized ArrayValue should have the same number of elements as the original array value: ", result);
         return false;
      }
      // Class literals are only accepted where the expected type is a class reference type.
      ClassifierModel classifier = expectedType.getConstructor().getDeclaration();
      ClassModel classModel;
      if (classifier instanceof ClassModel) {
         classModel = (ClassModel) classifier;
      } else {
         classModel = null;
      }
      // When the expected type's declaration is not a class model, the literal is accepted without
      // further checks.
      if (classModel == null) {
         return true;
      }
      if (BuiltInTypes.isClassWithName(classModel, FqNames.kClass)) {
         return true;
      }
      return false;
   }

   @Override
   public SimpleType flexibleLowerBound(FlexibleType type) {
      return TypeSystemUtils.lowerBoundOf(type);
   }

   public float getIconSize(BottomTabItem item) {
      TabAppearance appearance = item.getAppearance$react_native_screens_release();
      if (appearance != null) {
         Float size = appearance.iconSize;
         if (size != null) {
            // Only a positive size counts; zero, negative and NaN values fall back to the default
            // icon size.
            if (!(size.floatValue() > 0.0F)) {
               size = null;
            }
            if (size != null) {
               return size;
            }
         }
      }
      return getDefaultIconSize();
   }

   @Override
   public ConcreteTypeConstructor rigidTypeConstructor(RigidTypeMarker type) {
      return TypeSystemUtils.constructorOf(type);
   }

   public float getActiveIndicatorHeight(BottomTabItem item) {
      TabAppearance appearance = item.getAppearance$react_native_screens_release();
      if (appearance != null) {
         Float height = appearance.activeIndicatorHeight;
         if (height != null) {
            // As with the icon size, a zero, negative or NaN height falls back to the computed
            // default.
            if (!(height.floatValue() > 0.0F)) {
               height = null;
            }
            if (height != null) {
               return height;
            }
         }
      }
      float iconSize = getIconSize(item);
      View view = (NavigationItemView) this.owner;
      // The default indicator height moves with any custom icon size. Example: default height 32
      // dp, default icon 24 dp and icon 28 dp give 36 dp; the height is rounded to whole pixels
      // before conversion.
      return Conversions.pxToDp(view,
            view.getResources().getDimensionPixelSize(R.dimen.m3_bottom_nav_item_active_indicator_height))
            - getDefaultIconSize() + iconSize;
   }

   @Override
   public CaptureStatus captureStatus(CapturedTypeMarker type) {
      return TypeSystemUtils.captureStatusOf(type);
   }

   public ViewGroup findScrollView(ViewGroup root) {
      View view = root;
      // Needs state to be a weak reference to a cached scroll view; the cache is checked first.
      ViewGroup cached = (ViewGroup) ((WeakReference) state).get();
      if (cached != null) {
         return cached;
      }
      // Needs owner to be a weak reference to the container, whose own scroll view is preferred to
      // a search.
      ScrollContainerView container = (ScrollContainerView) ((WeakReference) owner).get();
      if (container != null) {
         ViewGroup provided = container.getScrollView();
         if (provided != null) {
            return provided;
         }
      }
      // Follows the first child down until a scrolling container is found.
      ViewGroup found;
      while (true) {
         if (view != null) {
            // Finds only scroll views on the first-child chain; siblings are never searched.
            if (view instanceof ScrollView || view instanceof NestedScrollView) {
               found = (ViewGroup) view;
               break;
            }
            if (view instanceof ViewGroup) {
               ViewGroup group = (ViewGroup) view;
               if (group.getChildCount() != 0) {
                  view = group.getChildAt(0);
                  continue;
               }
            }
         }
         // An empty group or a view that is not a group ends the search with null; the result is
         // not stored in the cache.
         found = null;
         break;
      }
      if (found != null) {
         return found;
      }
      return null;
   }

   /**
    * Stores the first value in state and the second in owner, the reverse of the two-argument
    * constructor; the flag only tells the two constructors apart.
    */
   public ComponentHolder(Object first, Object second, boolean swapped) {
      state = first;
      owner = second;
   }

   public ComponentHolder(Object owner, Object state) {
      this.owner = owner;
      this.state = state;
   }

   public ComponentHolder(HashMap owner, TypeConstructorEquality state) {
      this.owner = owner;
      this.state = state;
   }

   public ComponentHolder(ModuleScope owner, NotFoundClasses state) {
      this.owner = owner;
      this.state = state;
   }

   /**
    * State starts null here so tileDrawable keeps the first bitmap it sees.
    */
   public ComponentHolder(AbsSeekBar owner) {
      this.owner = owner;
   }

   public ComponentHolder(Map owner) {
      this.owner = owner;
      // The state is a lazy value from a lock-based store, computed only when first read.
      state = new LockBasedStore("Java nullability annotation states").createLazyValue(new IndexedLambda(25, this));
   }

   /**
    * Both slots stay null until assigned, so only methods that accept a null slot can be used.
    */
   public ComponentHolder() {}

   /**
    * Rethrows any Throwable, checked or not, without declaring it; the return type lets callers
    * write throw rethrow(e) so the compiler sees the method end.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
