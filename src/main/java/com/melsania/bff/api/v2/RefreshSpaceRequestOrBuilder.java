/*
 * Redeclares descriptor-based reads from MessageOrBuilder for a message or builder and declares no
 * typed getters. Because the type is deprecated, callers of it get warnings, and raw collection
 * results require casts.
 */
package com.melsania.bff.api.v2;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

/**
 * Deprecation covers the whole interface, so callers holding a reference of this type get
 * deprecation warnings.
 */
@Deprecated
public interface RefreshSpaceRequestOrBuilder extends MessageOrBuilder {
  List findInitializationErrors();

  @Override
  Map getAllFields();

  @Override
  Message getDefaultInstanceForType();

  @Override
  Descriptors.Descriptor getDescriptorForType();

  @Override
  Object getField(Descriptors.FieldDescriptor field);

  /**
   * Combines the entries from findInitializationErrors into one string, which suits exception
   * messages.
   */
  String getInitializationErrorString();

  Descriptors.FieldDescriptor getOneofFieldDescriptor(Descriptors.OneofDescriptor oneof);

  Object getRepeatedField(Descriptors.FieldDescriptor field, int index);

  int getRepeatedFieldCount(Descriptors.FieldDescriptor field);

  @Override
  UnknownFieldSet getUnknownFields();

  @Override
  boolean hasField(Descriptors.FieldDescriptor field);

  boolean hasOneof(Descriptors.OneofDescriptor oneof);

  @Override
  boolean isInitialized();
}
