/*
 * Presents a profile identifier message and its builder as a reflective, read-only set of fields.
 * Callers resolve descriptors from getDescriptorForType and pass them to the value, presence and
 * oneof queries declared here.
 */
package com.melsania.event.model.api.feature.identity;

public interface Profile$ProfileIdentifierOrBuilder extends
    com.google.protobuf.MessageOrBuilder {
  public com.google.protobuf.Descriptors.Descriptor
      getDescriptorForType();

  public boolean isInitialized();

  public java.util.List<java.lang.String> findInitializationErrors();

  /**
   * Gives in one string the same missing required fields that findInitializationErrors lists one
   * per entry; both are empty for an initialized message.
   */
  public java.lang.String getInitializationErrorString();

  public boolean hasOneof(com.google.protobuf.Descriptors.OneofDescriptor oneof);

  public java.lang.Object getRepeatedField(com.google.protobuf.Descriptors.FieldDescriptor field,
                                           int index);

  public java.lang.Object getField(com.google.protobuf.Descriptors.FieldDescriptor field);

  /**
   * Only fields that are set, or repeated fields with at least one element, appear as keys here.
   */
  public java.util.Map<com.google.protobuf.Descriptors.FieldDescriptor, java.lang.Object>
      getAllFields();

  public int getRepeatedFieldCount(
      com.google.protobuf.Descriptors.FieldDescriptor field);

  public com.google.protobuf.UnknownFieldSet getUnknownFields();

  public boolean hasField(com.google.protobuf.Descriptors.FieldDescriptor field);

  public com.google.protobuf.MessageLite getDefaultInstanceForType_2();

  public com.google.protobuf.Descriptors.FieldDescriptor getOneofFieldDescriptor(
      com.google.protobuf.Descriptors.OneofDescriptor oneof);

  public com.google.protobuf.Message getDefaultInstanceForType();

}
